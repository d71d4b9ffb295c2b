package velrato.android.virtuagym.structure.presentation.screen.workout.schedule.presenter;

import app.data.common.time.Timestamp;
import app.elralor.ElraLor;
import app.schedule.ScheduleWorkoutParams;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.model.ScheduleWorkoutInteractor;

/**
 * The plan-scheduling screen: loads the plan, and schedules it from the chosen start date on the
 * chosen week days; the new plan instance and its activities then go out with the activity sync.
 */
public class ScheduleWorkoutPresenter {

    public interface View {
        void showPlan(ElraLor plan);

        void showPlanNotFound();

        void showNoDaysSelected();

        /** The plan is scheduled: the screen closes. */
        void onWorkoutScheduled(long planInstanceId);
    }

    public View view;
    public ScheduleWorkoutInteractor interactor;
    public SyncCommander syncCommander;
    public ElraLor plan;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void loadPlan(long planId) {
        subscriptions.add(AppComponentHolder.applySchedulers(interactor.loadPlan(planId)).subscribe(new Action1<ElraLor>() {
            @Override
            public void call(ElraLor loaded) {
                plan = loaded;
                if (loaded == null) {
                    view.showPlanNotFound();
                } else {
                    view.showPlan(loaded);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                view.showPlanNotFound();
            }
        }));
    }

    /** The plan's last day when it starts on this day. */
    public Timestamp getEndDate(Timestamp startDate) {
        return ScheduleWorkoutInteractor.endDateFor(startDate, plan);
    }

    /** Nothing is stored before the plan is loaded or when no week day is chosen. */
    public void scheduleWorkout(ScheduleWorkoutParams params) {
        if (plan == null) {
            view.showPlanNotFound();
            return;
        }
        if (params.selectedDays.isEmpty()) {
            view.showNoDaysSelected();
            return;
        }
        subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(interactor.schedule(plan, params)), new Action1<Long>() {
            @Override
            public void call(Long planInstanceId) {
                syncCommander.startSync(SyncService.SyncType.ACTIVITY_SYNC);
                view.onWorkoutScheduled(planInstanceId);
            }
        }));
    }

    public void onDestroy() {
        subscriptions.clear();
    }
}
