package unnamed;

import android.view.View;

import app.access.cma.presenter.CmaAccessPresenter;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/**
 * Routes the buttons of the club-member login screen to its presenter; the action id picks the
 * button: 0 login, 1 register, 2 forgot password. The developer settings button (3) is hidden in
 * this build and does nothing.
 */
public final class AccessClickAction implements View.OnClickListener {
    public final int actionId;
    public final Object host;

    public AccessClickAction(int actionId, Object host) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        CmaAccessPresenter presenter = ((CmaAccessActivity) host).getPresenter();
        switch (actionId) {
            case 0:
                presenter.loginWithEmail();
                break;
            case 1:
                presenter.onRegisterButtonClicked();
                break;
            case 2:
                presenter.onForgotPasswordClicked();
                break;
            default:
                break;
        }
    }
}
