/*
 * Parses the ApiResponse body as JSON, stores result.filename on the presenter and only then calls
 * postMessage, so posting always sees the new file name. A body that is not JSON, or has no result
 * object or no filename string, raises JSONException: it is logged and the keyboard is hidden
 * instead of posting.
 */
package app.cytalix.callback;

import app.api.response.ApiResponse;
import app.data.common.ApiClientHelper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public final class UploadSuccessCallback<T> implements Action1<Object> {
    public final CytaLixPresenter sender;

    public UploadSuccessCallback(CytaLixPresenter cytaLixPresenter) {
        this.sender = cytaLixPresenter;
    }

    public void call(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        try {
            Intrinsics.checkExpressionValueIsNotNull(apiResponse, "apiResponse");
            JSONObject jSONObject = new JSONObject(apiResponse.body).getJSONObject("result");
            this.sender.imageFileName = jSONObject.getString("filename");
            this.sender.postMessage();
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
            CytaLixPresenter.getView(this.sender).hideKeyboard();
        }
    }
}
