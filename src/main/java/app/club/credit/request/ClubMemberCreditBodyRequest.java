/*
 * Describes the PUT that sends a ClubMemberCreditRequestBody for one club member. The club id
 * comes from the constructor and the member id is read from the body, and getPath puts both into
 * the URL.
 */
package app.club.credit.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.JsonPutRequest;
import app.club.credit.body.ClubMemberCreditRequestBody;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ClubMemberCreditBodyRequest extends JsonPutRequest {

    public final long clubId;
    public final ClubMemberCreditRequestBody jsonRequestBody;

    public ClubMemberCreditBodyRequest(long clubId, ClubMemberCreditRequestBody jsonRequestBody) {
        if (jsonRequestBody == null) {
            Intrinsics.checkNotNullParameter(jsonRequestBody, "jsonRequestBody");
            throw null;
        }
        this.clubId = clubId;
        this.jsonRequestBody = jsonRequestBody;
    }

    public final long getClubId() {
        return clubId;
    }

    public final ClubMemberCreditRequestBody getJsonRequestBody() {
        return jsonRequestBody;
    }

    @Override
    public String getPath() {
        long memberId = this.jsonRequestBody.getMemberRemoteId();
        String pathFormat = "club/%s/credit";
        // The format has a single %s, so only clubId fills it and the extra member id argument is
        // not used. The member id reaches the URL as a query parameter instead: club 12 with
        // member 345 gives club/12/credit?member_id=345.
        String path = String.format(pathFormat, Arrays.copyOf(new Object[]{clubId, memberId}, 2));
        Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");

        String uri = Uri.parse(path)
                .buildUpon()
                .appendQueryParameter("member_id", String.valueOf(memberId))
                .build().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
