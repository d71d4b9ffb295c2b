package shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter;

import app.navigation.Navigator;
import velrato.android.virtuagym.structure.presentation.screen.coach.membership.model.CoachMembershipInteractor;

/**
 * The confirmation of an upgraded coaching plan: its client limit, and done closes the membership screen.
 */
public class CoachMembershipConfirmationPresenter {

    public interface View {
        void showMaxClients(int maxAmountOfClients);
    }

    public CoachMembershipInteractor interactor;
    public Navigator navigator;
    public View view;

    public void onViewCreated(View view) {
        this.view = view;
        view.showMaxClients(interactor.getCoachMembership().maxAmountOfClients);
    }

    public void onConfirmClicked() {
        navigator.goBack();
    }
}
