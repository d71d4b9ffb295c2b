/*
 * Builds the GET path for one member's medical info, acting as the given club and limited to
 * entries since the member's stored medical info sync time.
 */
package medical.info.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.sync.coach.activity.ActivityMemberStore;
import fitness.android.app.main.structure.data.access.type.SyncType;

public class MedicalInfoByMemberRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public MedicalInfoByMemberRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String getPath() {
        // only entries changed since the last medical info sync of this member are requested
        long lastSyncTimestamp = ActivityMemberStore.getMemberValue(SyncType.MEDICAL_INFO, memberId).getTime();
        // For clubId 7, memberId 42 and a stored time of 1000 this gives
        // "medical_info?member_id=42&act_as_club=7&sync_from=1000".
        return Uri.parse("medical_info").
                buildUpon().
                appendQueryParameter("member_id", String.valueOf(memberId)).
                appendQueryParameter("act_as_club", String.valueOf(clubId)).
                appendQueryParameter("sync_from", String.valueOf(lastSyncTimestamp)).
                build().
                toString();
    }

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }

}
