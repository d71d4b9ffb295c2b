/*
 * Carries a request body and a remote id for the plan/instance endpoint. The body is sent as the
 * JSON request body, and the id decides the path. A null body is rejected in the constructor, so
 * getJsonRequestBody never returns null.
 */
package app.briberio.request;

import android.net.Uri;

import app.android.common.App;
import app.android.common.AppBase;
import app.api.request.JsonPutRequest;
import app.briberio.requestbody.BribeRioRequestBody;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BribeRioRequest extends JsonPutRequest {

    public final BribeRioRequestBody requestBody;
    public final long bribeRioRemoteId;

    public BribeRioRequest(BribeRioRequestBody requestBody, long bribeRioRemoteId) {
        super();

        // Intrinsics reports the null parameter by name; throw null runs only if that call
        // returns.
        if (requestBody == null) {
            Intrinsics.checkNotNullParameter(requestBody, "requestBody");
            throw null;
        }

        this.requestBody = requestBody;
        this.bribeRioRemoteId = bribeRioRemoteId;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        return requestBody;
    }

    @Override
    public String getPath() {
        final Uri.Builder uri = Uri.parse("plan/instance").buildUpon();

        // A remote id of 0 means the plan instance does not exist remotely yet
        if (bribeRioRemoteId != 0L) {
            uri.appendPath(String.valueOf(bribeRioRemoteId));
        }

        // The acting club is read from preferences on every getPath call, so a change shows up in
        // later paths; id 42 with club 7 gives plan/instance/42?act_as_club=7.
        App prefs = AppBase.prefs;
        Intrinsics.checkExpressionValueIsNotNull(prefs, "VelratoAppBase.prefs");
        uri.appendQueryParameter("act_as_club", String.valueOf(prefs.getActAsClubId()));

        String uri2 = uri.build().toString();
        Intrinsics.checkExpressionValueIsNotNull(uri2, "uri.build().toString()");
        return uri2;
    }
}
