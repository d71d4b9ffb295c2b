/*
 * Describes the GET that lists a member's credits in a club, with unused services included.
 * ClubMemberCreditService.get sends it and maps the reply into ClubMemberCredit models.
 */
package app.club.credit.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ClubMemberCreditRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public ClubMemberCreditRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    public final long getClubId() {
        return clubId;
    }

    public final long getMemberId() {
        return memberId;
    }

    @Override
    public String getPath() {
        String pathFormat = "club/%s/credit";
        String path = String.format(pathFormat, Arrays.copyOf(new Object[]{clubId, memberId}, 2));
        Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");

        // Adds member_id and the fixed include_unused_services=1 flag. Club 12 with member 345
        // gives club/12/credit?member_id=345&include_unused_services=1; the member id appears only
        // here, because the format's single %s takes clubId.
        String uri = Uri.parse(path)
                .buildUpon()
                .appendQueryParameter("member_id", String.valueOf(memberId))
                .appendQueryParameter("include_unused_services", "1")
                .build().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
