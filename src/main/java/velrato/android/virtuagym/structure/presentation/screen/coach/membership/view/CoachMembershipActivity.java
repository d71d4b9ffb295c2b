/*
 * Shows the coach's membership as the presenter supplies it and, after an upgrade, places the
 * confirmation fragment in its holder. onCreate sets the layout, injects the presenter, attaches
 * this view and routes the upgrade button to the presenter. Each resume asks the presenter again,
 * and the presenter answers through showMembership. showConfirmation swaps in whatever the
 * confirmation holder should show.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.membership.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.component.ApplicationComponent;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import club.solbevex.CoachMembership;
import shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipPresenter;
import ui.dialog.DialogFactory;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The coach's membership: the club's coaching plan with its client limit, the upgrade button of a
 * free plan, and the confirmation once the plan is upgraded.
 */
public class CoachMembershipActivity extends FitnessBaseActivity implements CoachMembershipPresenter.View {

    public CoachMembershipPresenter presenter;
    public DialogFactory dialogFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_membership);
        ((ApplicationComponent) DependencyFactory.getComponent(this)).inject(this);
        presenter.view = this;
        setSupportActionBar(findViewById(ViewIds.toolbar));
        findViewById(ViewIds.membership_button).setOnClickListener(v -> presenter.onUpgradeClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is asked again on every resume, so a return to this screen shows the
        // membership afresh.
        presenter.onResume();
    }

    @Override
    public void showMembership(CoachMembership membership) {
        // Only the FREE tier counts as free. Any other tier shows the diamond title and hides the
        // upgrade button.
        boolean free = membership.membershipType == CoachMembership.MembershipType.FREE;
        ((TextView) findViewById(ViewIds.membership_screen_title)).setText(free ? R.string.coach_membership_free : R.string.coach_membership_diamond);
        ((TextView) findViewById(ViewIds.description)).setText(
                CoachMembershipConfirmationFragment.maxClientsText(this, membership.maxAmountOfClients));
        findViewById(ViewIds.membership_button).setVisibility(free ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirmation() {
        // commitNow puts the confirmation in place at once instead of queueing the transaction,
        // replacing any fragment already in the holder.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.membership_confirmation_holder, new CoachMembershipConfirmationFragment())
                .commitNow();
    }
}
