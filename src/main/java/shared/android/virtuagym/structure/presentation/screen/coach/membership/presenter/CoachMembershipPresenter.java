package shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter;

import app.navigation.Navigator;
import club.solbevex.CoachMembership;
import velrato.android.virtuagym.structure.presentation.screen.coach.membership.model.CoachMembershipInteractor;

/**
 * The coach's membership screen: shows the club's coaching plan and its client limit, sends the coach
 * to the platform to upgrade, and confirms once the stored plan has become the diamond plan.
 */
public class CoachMembershipPresenter {

    public interface View {
        void showMembership(CoachMembership membership);

        void showConfirmation();
    }

    public CoachMembershipInteractor interactor;
    public Navigator navigator;
    public View view;
    private CoachMembership.MembershipType shownType;

    /** Each return to the screen reads the plan again; a free plan that became diamond is confirmed. */
    public void onResume() {
        CoachMembership membership = interactor.getCoachMembership();
        if (shownType == CoachMembership.MembershipType.FREE && membership.membershipType == CoachMembership.MembershipType.DIAMOND) {
            view.showConfirmation();
        }
        shownType = membership.membershipType;
        view.showMembership(membership);
    }

    /** The upgrade is bought on the platform; the app only reads the plan the club's settings give. */
    public void onUpgradeClicked() {
        if (interactor.getCoachMembership().membershipType == CoachMembership.MembershipType.FREE) {
            navigator.openCoachMembershipUpgrade();
        }
    }
}
