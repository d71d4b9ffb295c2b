/*
 * Shows the fragment's shared upgrade-membership dialog when the upgrade button is tapped.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view;

import android.view.View;

/**
 * The free coach's upgrade button: offers the membership upgrade.
 */
public class UpgradeButtonClickListener implements View.OnClickListener {

    public final CoachClientListFragment fragment;

    public UpgradeButtonClickListener(CoachClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Skipped when the fragment has no activity, since the dialog needs its fragment manager.
        // Every showing uses an empty tag.
        if (fragment.getActivity() != null) {
            fragment.dialogUpgradeMembership.show(fragment.getActivity().getSupportFragmentManager(), "");
        }
    }
}
