/*
 * Puts each dirty activity that already has a server id, then clears its dirty flag.
 */
package app.android.common.structure.domain.sync.task.activity;

import app.activity.db.Activity2;
import app.api.response.ApiResponse;
import rx.Single;
import rx.functions.Func1;

/** Sends the activities changed here since the server last had them. */
public class SendUpdatedActivities extends ActivitySendStep {

    @Override
    String selection() {
        // actinstid > 0 leaves out rows never created on the server, which SendUnSyncedActivities
        // handles.
        return "deleted = 0 AND dirty = 1 AND actinstid > 0";
    }

    @Override
    Single<?> send(final Activity2 activity) {
        return api.put(activity).map(new Func1<ApiResponse, Integer>() {
            @Override
            public Integer call(ApiResponse response) {
                // The row keeps the server id it already had; only dirty drops to 0.
                return markSent(activity, activity.getRemoteId());
            }
        });
    }
}
