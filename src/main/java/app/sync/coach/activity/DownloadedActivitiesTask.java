/*
 * Download variant of the coach client activity sync. It fetches all of the client's activities
 * page by page from activityDataSource and, on success, reports through a SyncSubscriber keyed by
 * the client's member id and ACTIVITY.
 */
package app.sync.coach.activity;

import androidx.annotation.NonNull;

import java.util.List;

import app.coach.client.provider.ClientPaginatedRequestProvider;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.sync.client.SyncSubscriber;
import fitness.android.app.main.structure.data.access.type.SyncType;
import app.activity.db.Activity2;
import common.structure.domain.sync.task.download.BaseDownloadTask;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

public class DownloadedActivitiesTask extends BaseDownloadTask {
    public ClientPaginatedRequestProvider activityDataSource;

    public CoachClient activity;

    @Override
    public Single<List<Activity2>> requestItems() {
        return activityDataSource.getAllByPagination();
    }

    @Override
    @NonNull
    public String getSyncMessage() {
        // Requires activity to be set first. CoachClientActivitySync assigns it before
        // subscribing; the message uses the user id, while the success action uses the member id.
        return "Activities downloaded for user " + activity.userId;
    }

    @Override
    @NonNull
    public Action1<Void> createOnSuccessAction(final SingleSubscriber<? super Long> subscriber) {
        return new SyncSubscriber(subscriber, getSyncMessage(), activity.memberId, SyncType.ACTIVITY);
    }
}
