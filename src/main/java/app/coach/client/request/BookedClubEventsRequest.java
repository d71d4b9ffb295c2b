/*
 * Builds the GET path for a user's booked club events, acting as that user within a club. The
 * fields hold the constructor's values. getPath puts userId in the path and sends the page size,
 * user, club and sync point as query parameters.
 */
package app.coach.client.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class BookedClubEventsRequest extends GetRequest {
    public final int maxResults;
    public final long clubId;
    public final long syncFrom;
    public final long userId;

    public BookedClubEventsRequest(long userId, long clubId, @IntRange(from = 1, to = 500) int i, long syncFrom) {
        super();
        this.userId = userId;
        this.clubId = clubId;
        this.maxResults = i;
        this.syncFrom = syncFrom;
    }

    @Override
    public String getPath() {
        // Clamps the page size to 1..500 whatever the caller passed. For example, 0 becomes 1 and
        // 800 becomes 500, so the range on the constructor parameter is also enforced here.
        int loc = Math.min( Math.max(1, this.maxResults), 500);
        Object[] args = {this.userId};
        String format = String.format("user/%s/booked_club_events", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Uri build = Uri.parse(format).buildUpon().appendQueryParameter("max_results", String.valueOf(loc)).appendQueryParameter("act_as_user", String.valueOf(this.userId)).appendQueryParameter("act_as_club", String.valueOf(this.clubId)).appendQueryParameter("sync_from", String.valueOf(this.syncFrom)).build();
        String uri = build.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        return uri;
    }
}
