/*
 * PUT request that sets whether support access is granted for one club: the club id goes in the
 * query string and the flag in the JSON body. The path is built the same way as in
 * SupportAccessGetRequest.
 */
package support.access.request;

import android.net.Uri;

import app.api.request.JsonPutRequest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SupportAccessPutRequest extends JsonPutRequest {
    public final long clubId;
    public final boolean grantAccess;

    @Override
    public String getPath() {
        String path = "user/current/support_access";

        Object[] args = new Object[0];
        // No arguments and no format specifiers, so the path comes back unchanged before the
        // club_id parameter is added.
        String format = String.format(path, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        String uri = Uri.parse(format).buildUpon().appendQueryParameter("club_id", String.valueOf(this.clubId)).build().toString();

        Intrinsics.checkExpressionValueIsNotNull(uri, "uri.toString()");
        return uri;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        try {
            // Body is {"grant_access":true} or {"grant_access":false}; a JSONException from put is
            // rethrown unchecked through sneakyThrow.
            return new JSONObject().put("grant_access", this.grantAccess);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SupportAccessPutRequest(long clubId, boolean grantAccess) {
        this.clubId = clubId;
        this.grantAccess = grantAccess;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave getJsonRequestBody without being
        // declared.
        throw (T) thrown;
    }
}
