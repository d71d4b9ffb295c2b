/*
 * Callback for the logout subscription made by LogoutAction: it hides the loading dialog of that
 * action's presenter and shows the message taken from the API error.
 */
package app.access.presenter.callbacks;

import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.access.virtuagym.view.AccessView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLogoutMessage extends Lambda implements Function1 {
    public final LogoutAction logoutAction;
    public final String message;

    public ShowLogoutMessage(LogoutAction logoutAction, String message) {
        super(1);
        this.logoutAction = logoutAction;
        this.message = message;
    }

    @Override
    public Object invoke(Object o) {
        ((AccessView) AccessPresenter.getView(this.logoutAction.presenter)).hideLoadingDialog();
        AccessPresenter.View view = AccessPresenter.getView(this.logoutAction.presenter);
        ((AccessView) view).showMessageDialog(message);
        // Returns Unit because, as a Kotlin Function1, it has no meaningful result, and the
        // argument it receives is not used.
        return Unit.INSTANCE;
    }
}
