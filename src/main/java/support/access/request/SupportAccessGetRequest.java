/*
 * GET request for the current user's support-access details for one club, sent to
 * user/current/support_access with the club id as query parameter.
 */
package support.access.request;

import android.net.Uri;

import app.api.request.GetRequest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SupportAccessGetRequest extends GetRequest {
    public final long clubId;

    @Override
    public String getPath() {
        String path = "user/current/support_access";

        Object[] args = new Object[0];
        // With no arguments and no format specifiers in the path, String.format returns the path
        // unchanged.
        String format = String.format(path, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        // Example: club id 7 gives "user/current/support_access?club_id=7".
        String uri = Uri.parse(format).buildUpon().appendQueryParameter("club_id", String.valueOf(this.clubId)).build().toString();

        Intrinsics.checkExpressionValueIsNotNull(uri, "uri.toString()");
        return uri;
    }

    public final long getClubId() {
        return this.clubId;
    }

    public SupportAccessGetRequest(long clubId) {
        this.clubId = clubId;
    }
}
