/*
 * Rx Action1 used as an error handler: it casts the emitted value to Throwable, logs it through
 * ApiClientHelper, then hides the keyboard on the presenter's view.
 */
package app.cytalix.callback;

import app.data.common.ApiClientHelper;

import rx.functions.Action1;

public final class UploadErrorCallback<T> implements Action1<Object> {
    public final CytaLixPresenter sender;

    public UploadErrorCallback(CytaLixPresenter cytaLixPresenter) {
        this.sender = cytaLixPresenter;
    }

    public void call(Object obj) {
        ApiClientHelper.logException((Throwable) obj);
        CytaLixPresenter.getView(this.sender).hideKeyboard();
    }
}
