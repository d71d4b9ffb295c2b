/*
 * Hides the loading indicator and casts the argument to the API exception type, so any other type
 * throws here. A server error gets its own message; anything else gets the generic one.
 */
package app.currentplan.error

import app.api.error.ApiException as HttpError
import rx.functions.Action1

class LoadErrorAction<T>(private val presenter: ErrorPresenter): Action1<T> {

    override fun call(throwable: T) {
        presenter.view.hideLoading()
        val error = throwable as HttpError

        if (error.isServerError()) {
            presenter.view.showServerError()
        } else {
            presenter.showGenericError()
        }
    }
}
