package app.android.common.structure.domain.sync.task.activity;

import app.activity.db.Activity2;
import app.api.response.ApiResponse;
import rx.Single;
import rx.functions.Func1;

/**
 * Deletes on the server the activities deleted here, then removes their rows. One the server never
 * had is only removed here.
 */
public class SendDeletedActivities extends ActivitySendStep {

    @Override
    String selection() {
        return "deleted = 1";
    }

    @Override
    Single<?> send(final Activity2 activity) {
        Long remoteId = activity.getRemoteId();
        if (remoteId == null || remoteId == 0) {
            return Single.just(deleteRow(activity));
        }
        return api.delete(activity).map(new Func1<ApiResponse, Integer>() {
            @Override
            public Integer call(ApiResponse response) {
                return deleteRow(activity);
            }
        });
    }
}
