/*
 * Force-insert variant of the coach client activity sync, used when no timestamp is stored for the
 * member. It loads all of the client's activities page by page from activityDataSource and reports
 * success through a SyncSubscriber for the member and ACTIVITY.
 */
package app.sync.coach.activity;

import androidx.annotation.NonNull;

import java.util.List;

import app.coach.client.provider.ClientPaginatedRequestProvider;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.sync.client.SyncSubscriber;
import fitness.android.app.main.structure.data.access.type.SyncType;
import app.activity.db.Activity2;
import common.structure.domain.sync.task.download.BaseForceInsertTask;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

public class ForceInsertedActivitiesTask extends BaseForceInsertTask {
    public ClientPaginatedRequestProvider activityDataSource;

    public CoachClient activity;

    @Override
    public Single<List<Activity2>> requestItems() {
        return activityDataSource.getAllByPagination();
    }

    @Override
    @NonNull
    public String getSyncMessage() {
        return "Activities force inserted for user " + activity.userId;
    }

    @Override
    @NonNull
    public Action1<Integer> createOnSuccessAction(final SingleSubscriber<? super Long> subscriber) {
        // Unlike the download task, the success action here takes an Integer. It is still built
        // from the same SyncSubscriber keyed by member id.
        return new SyncSubscriber(subscriber, getSyncMessage(), activity.memberId, SyncType.ACTIVITY);
    }
}
