/*
 * Reacts to an API error by reading its message, logging the session out through the presenter's
 * session handler, and subscribing ShowLogoutMessage to the logout Single with that message.
 */
package app.access.presenter.callbacks;

import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.api.error.ApiException;
import app.session.ApiSettings;
import app.session.impl.SessionHandlerImpl;
import sync.elralor.download.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class LogoutAction<T> implements Action1 {
    public final AccessPresenter presenter;

    public LogoutAction(AccessPresenter accessPresenter) {
        this.presenter = accessPresenter;
    }

    @Override
    public final void call(Object o) {
        ApiException apiException = (ApiException) o;
        Intrinsics.checkExpressionValueIsNotNull(apiException, "it");
        // The message is read now and handed to ShowLogoutMessage, which shows it only when the
        // logout result arrives.
        String errorMessage = apiException.getErrorMessage();
        ApiSettings apiSettings = this.presenter.sessionHandler;
        // A null session handler means the injected property was never set, so Kotlin's
        // uninitialized-property exception is thrown and no logout starts.
        if (apiSettings != null) {
            rx.Single logout = ((SessionHandlerImpl) apiSettings).logout();
            Intrinsics.checkExpressionValueIsNotNull(logout, "sessionHandler.logout()");
            AppComponentHolder.subscribe(logout, new ShowLogoutMessage(this, errorMessage));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionHandler");
        throw null;
    }
}
