/*
 * Opens the service search dialog from the fab, handing it the service keys to show as ticked.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.fab;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog;

/**
 * The club finder's fab: opens the service search, with the services searched for now ticked.
 */
public class ClubFinderFabClickListener implements View.OnClickListener {

    private final ArrayList<String> selectedServiceKeys;

    public ClubFinderFabClickListener(ArrayList<String> selectedServiceKeys) {
        this.selectedServiceKeys = selectedServiceKeys;
    }

    @Override
    public void onClick(View view) {
        // The cast holds only when the view's context is the FragmentActivity itself, which the
        // dialog needs for its lifecycle scope.
        new ClubFinderSearchDialog((FragmentActivity) view.getContext(), selectedServiceKeys).show();
    }
}
