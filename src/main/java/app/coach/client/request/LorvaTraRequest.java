/*
 * Builds the food-plan GET path for one coach client, acting as the client's user in its club and
 * asking only for changes since the stored food-plan sync time. The constructor rejects a null
 * client. getPath needs a non-null memberId and userId and throws NullPointerException otherwise.
 */
package app.coach.client.request;

import android.net.Uri;

import fitness.android.app.main.structure.data.access.type.SyncType;
import app.sync.coach.activity.ActivityMemberStore;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.request.GetRequest;
import app.data.common.time.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class LorvaTraRequest extends GetRequest {
    public CoachClient coachClient;

    public LorvaTraRequest(CoachClient coachClient2) {
        if (coachClient2 != null) {
            this.coachClient = coachClient2;
        } else {
            Intrinsics.checkNotNullParameter(null, "coachClient");
            throw null;
        }
    }

    @Override
    public String getPath() {
        long j;
        Long l = this.coachClient.memberId;
        if (l != null) {
            j = l.longValue();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // The sync point is looked up under FOOD_PLAN for this memberId and converted to seconds
        // for sync_from. Each getPath call reads the store again, so a sync time saved after
        // construction is still picked up.
        Timestamp memberValue = ActivityMemberStore.getMemberValue(SyncType.FOOD_PLAN, j);
        Intrinsics.checkNotNullExpressionValue(memberValue, "CoachClientSyncTimestamp…ions.FOOD_PLAN, memberId)");
        long h = memberValue.getSeconds();
        // Unlike the other client requests, this path starts from a fixed base rather than a
        // parent path.
        Uri.Builder buildUpon = Uri.parse("food/plan").buildUpon();
        Long l2 = this.coachClient.userId;
        if (l2 != null) {
            Uri build = buildUpon.appendQueryParameter("act_as_user", String.valueOf(l2.longValue())).appendQueryParameter("act_as_club", String.valueOf(this.coachClient.clubId)).appendQueryParameter("sync_from", String.valueOf(h)).build();
            String uri = build.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
            return uri;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
