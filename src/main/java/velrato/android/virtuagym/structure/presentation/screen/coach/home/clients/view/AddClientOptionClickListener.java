package velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view;

import android.content.DialogInterface;

/**
 * The add-client options dialog: the first option invites a client picked from the contacts, the
 * second adds one by hand.
 */
public class AddClientOptionClickListener implements DialogInterface.OnClickListener {

    public final CoachClientListFragment fragment;

    public AddClientOptionClickListener(CoachClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            fragment.presenter.onFabItemAddClientFromContactsClicked();
        } else {
            fragment.presenter.onFabItemAddClientClicked();
        }
    }
}
