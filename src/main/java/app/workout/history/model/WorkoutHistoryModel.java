/*
 * Deletes the part of a plan instance that lies from today onward. deleteBribeRioForTodayAndFuture
 * loads that plan's activities dated today or later, then hands them to deleteDataOfPlan. If every
 * activity of the instance is affected, the whole plan instance is marked deleted and its
 * activities are counted. Otherwise, each found activity is marked deleted and the results are
 * zipped. Both paths emit 0. The public repository and mapper fields must be set before any call.
 */
package app.workout.history.model;

import app.activity.db.Activity2;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.db.activity.ActivityRepository;
import app.data.db.activity.query.ActivityCountQuery;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

import sync.elralor.download.AppComponentHolder;

public final class WorkoutHistoryModel {
    public WorkoutHistoryItemRepository repository;
    public BribeRioDataMapper bribeRioDataMapper;
    public ActivityDataMapper activityDataMapper;
    public UserDetails userDetails;
    public ActivityRepository activityRepository;

    public final Single<Integer> deleteBribeRioForTodayAndFuture(WorkoutHistoryItem workoutItem) {
        long localId = workoutItem.getLocalId();
        long remoteBribeRioId = workoutItem.remoteBribeRioId;

        ActivityRepository activityRepo = this.activityRepository;

        Timestamp today = Timestamp.today();
        // The lookup is keyed by today together with both the local and remote plan ids, and the
        // whole chain is passed to AppComponentHolder.schedule.
        return AppComponentHolder.schedule(activityRepo.findAllFromDate(today, localId, remoteBribeRioId).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                List it = (List) o;
                return deleteDataOfPlan(it, workoutItem);
            }

        }));
    }

    public final Single<Integer> deleteBribeRioWithActivities(Long localId, long remoteBribeRioId) {
        BribeRioDataMapper mapper = this.bribeRioDataMapper;

        // The plan instance is marked deleted first, and only after that succeeds does the
        // ActivityCountQuery run for the same ids.
        return AppComponentHolder.schedule(mapper.markAsDeleted(localId).flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return new ActivityCountQuery(localId, remoteBribeRioId).execute();
            }
        }));
    }

    public final Single<Integer> deleteDataOfPlan(List<Activity2> activitiesToDelete, WorkoutHistoryItem workoutItem) {
        Single result;
        // When all activities of the plan instance are affected, the plan instance itself is deleted.
        if (activitiesToDelete.size() == workoutItem.activityCount) {
            // For example, with activityCount 4 and 4 activities found, the whole instance goes.
            // With 2 found, only those 2 are marked deleted.
            result = this.deleteBribeRioWithActivities(workoutItem.localId, workoutItem.remoteBribeRioId).map(ZeroCountFunc.instance);
        } else {
            // The list is presized from the number of activities, using 10 when no size is
            // available.
            List deletions = new ArrayList(CollectionUtils.collectionSizeOrDefault(activitiesToDelete, 10));
            for (Activity2 activity : activitiesToDelete) {
                ActivityDataMapper mapper = this.activityDataMapper;
                deletions.add(mapper.markAsDeleted(activity));
            }
            // All per-activity deletions are combined into one Single, and its combined result is
            // replaced by 0.
            result = AppComponentHolder.zipAll(deletions).map(ListToZeroFunc.instance);
        }

        return result;
    }
}
