/*
 * Saves, reads and removes per-member sync timestamps in App.appInfo, under keys built from the
 * sync type's key, the text ".member_id." and the member id.
 */
package app.sync.coach.activity;

import androidx.annotation.NonNull;

import fitness.android.app.main.structure.data.access.type.SyncType;
import app.android.common.App;
import app.data.common.time.Timestamp;

public final class ActivityMemberStore {
    /**
     * Takes a ready-made key, so callers should build it with buildMemberKey to match the keys
     * that getMemberValue and clearMember use.
     */
    public static void putMemberValue(String memberKey, Timestamp timestamp) {
        App.appInfo.put(memberKey, timestamp.asString());
    }

    public static Timestamp getMemberValue(SyncType syncType, long memberId) {
        String memberKey = buildMemberKey(syncType, memberId);
        return Timestamp.fromString(App.appInfo.get(memberKey));
    }

    @NonNull
    public static String buildMemberKey(SyncType syncType, long memberId) {
        String memberIdPrefix = ".member_id.";
        return syncType.getKey() + memberIdPrefix + memberId;
    }

    public static void clearMember(SyncType syncType, long memberId) {
        App.appInfo.remove(buildMemberKey(syncType, memberId));
    }
}
