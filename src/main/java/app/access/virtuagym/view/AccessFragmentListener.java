/*
 * Forwards the access fragment's user events to the presenter that the activity holds. A cancel
 * click starts a login request only when the network is connected, and shows a loading dialog
 * while it runs. Email login and signup go straight to presenter methods, and animation state
 * changes go back to the activity. The activity is fixed at construction, and each call reads the
 * presenter from it again.
 */
package app.access.virtuagym.view;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.widget.splashscreen.view.AccessFragment;

import app.access.presenter.callbacks.LoginErrorAction;

import org.jetbrains.annotations.NotNull;

public final class AccessFragmentListener implements AccessFragment.Listener {
    public final AccessActivity activity;
    
    @Override
    public void onCancelClicked() {
        AccessPresenter presenter = activity.getPresenter();
        // Without a connection no request is sent, and only the network error dialog appears.
        if (presenter.networkDetector.isConnected()) {
            ((AccessView) presenter.view).showLoadingDialog(R.string.signuplogin_logging_in);
            // The result goes to the presenter's inner LoginSuccessAction, and errors go to a
            // LoginErrorAction bound to the same presenter.
            presenter.accessModel.accessRequester.login().subscribe(presenter.new LoginSuccessAction(), new LoginErrorAction(presenter));
        } else {
            ((AccessView) presenter.view).showNetworkErrorDialog();
        }
    }
    
    @Override
    public void loginWithEmail(@NotNull
    java.lang.String email, @NotNull
    java.lang.String password) {
        // Mask 4 leaves the install guid at its default value.
        AccessPresenter.login$default(activity.getPresenter(), email, password, null, 4);
    }
    
    @Override
    public void signupwithEmail(@NotNull
    java.lang.String email, @NotNull
    java.lang.String password) {
        activity.getPresenter().signup(email, password);
    }
    
    @Override
    public void onStateChanged(@NotNull
    AccessFragment.AnimationState currentState) {
        // This is a static helper on the activity, so the activity is passed in explicitly.
        AccessActivity.onAnimationStateChanged(activity, currentState);
    }
    
    public AccessFragmentListener(@NotNull
    AccessActivity activity) {
        super();
        this.activity = activity;
    }
}
