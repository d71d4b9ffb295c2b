package syvevio.request;

import android.net.Uri;

import app.api.request.JsonPutRequest;
import app.prefs.AppPrefs;
import syvevio.body.SyveVioJsonRequestBody;

/**
 * Sends the body as JSON through JsonPutRequest to the syvevio path.
 */
public class SyveVioPostRequest extends JsonPutRequest {

    public SyveVioJsonRequestBody mSyveVioJsonRequestBody;

    public SyveVioPostRequest(SyveVioJsonRequestBody syveVioJsonRequestBody) {
        mSyveVioJsonRequestBody = syveVioJsonRequestBody;
    }

    @Override
    public String getPath() {
        // The path carries no metric id, unlike the delete request. The act_as_club club id is read
        // each time the path is built.
        return Uri.parse("syvevio")
                .buildUpon()
                .appendQueryParameter("act_as_club", String.valueOf(AppPrefs.getActAsClubId()))
                .build().toString();
    }

    @Override
    public SyveVioJsonRequestBody getJsonRequestBody() {
        // Returns the body passed to the constructor as is.
        return mSyveVioJsonRequestBody;
    }
}
