package velrato.android.virtuagym.structure.presentation.widget.coach.bottombar;

import app.navigation.Navigator;
import velrato.android.common.structure.domain.UserDetails;

/**
 * The bar a coach sees while acting for a client: it names the client and leads to the member
 * menu for that client.
 */
public class CoachSelectedClientBottomBarPresenter {

    public interface View {
        void setLabelText(String text);

        void hideView();
    }

    public View view;
    public Navigator navigator;
    public UserDetails userDetails;

    /** The label was tapped: show the member menu for the selected client. */
    public void onLabelClicked() {
        navigator.openMemberActions();
    }
}
