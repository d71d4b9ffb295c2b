/*
 * Handles a failed login as an Rx error callback: the presenter's loading dialog is hidden first,
 * then the error's message is shown in a dialog unless it equals "cancelled".
 */
package app.access.presenter.callbacks;

import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.access.virtuagym.view.AccessView;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class LoginErrorAction<T> implements Action1 {
    public final AccessPresenter presenter;

    public LoginErrorAction(AccessPresenter accessPresenter) {
        this.presenter = accessPresenter;
    }

    @Override
    public final void call(Object o) {
        // The argument is cast straight to Throwable, so any other type fails here before the
        // dialog is hidden.
        Throwable throwable = (Throwable) o;
        ((AccessView) AccessPresenter.getView(this.presenter)).hideLoadingDialog();
        String message = throwable.getMessage();
        // A cancelled login is not reported to the user
        if (Intrinsics.areEqual((Object) message, (Object) "cancelled")) {
            return;
        }
        ((AccessView) AccessPresenter.getView(this.presenter)).showMessageDialog(message);
    }
}
