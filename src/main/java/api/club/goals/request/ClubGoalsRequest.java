/*
 * Builds the GET request for one club's goals, sending the last sync time stored for that club as
 * a sync_from query parameter.
 */
package api.club.goals.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.network.request.ApiRequest.ApiVersion;
import app.data.common.time.Timestamp;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

/**
 * ClubGoals request to get a list of goals of a club.
 */
public final class ClubGoalsRequest extends GetRequest {
    public final long clubId;

    public ClubGoalsRequest(long clubId) {
        this.clubId = clubId;
    }

    public final long getClubId() {
        return clubId;
    }

    @Override public String getPath() {
        // The storage key joins the club-goals sync key with the club id (id 42 gives
        // "<key>.club_id.42"), so each club keeps its own sync time.
        Timestamp timestamp = SyveVioStorage.getLastSync(SyncDataType.CLUB_GOALS.getKey() + ".club_id." + clubId);
        String syncFrom = String.valueOf(timestamp.getValue());
        String path = String.format("club/%s/goals", clubId);
        // For id 42 the result is "club/42/goals?sync_from=" followed by the stored timestamp
        // value.
        Uri build = Uri.parse(path).buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build();
        String uri = build.toString();
        return uri;
    }

    @Override public ApiVersion getVersion() {
        return ApiVersion.V1;
    }
}
