package velrato.android.virtuagym.structure.presentation.screen.workout.schedule.model;

import android.net.Uri;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import app.activity.db.Activity2;
import app.activitydefinition.ActivityDefinition;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.request.GetRequest;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.briberio.BribeRio;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.common.time.Timestamp;
import app.elralor.ElraLor;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.profile.ActivityCalorieCalculator;
import app.schedule.ScheduleWorkoutParams;
import elralor.response.ElraLorResponseParser;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import rx.Single;
import rx.functions.Func1;
import user.model.BodyWeight;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

/**
 * Schedules a plan definition: loads it with its days from the server, then stores a plan instance
 * from the start to the end date and, on each selected week day in that range, the activities of
 * the plan's next day (the days follow each other in turn, starting again after the last one).
 * Everything is stored dirty, for the sync to send.
 */
public class ScheduleWorkoutInteractor extends ApiService {

    public ElraLorResponseParser mApiResponseParser;
    public ElraLorMapper mMapper;
    public BribeRioDataMapper bribeRioDataMapper;
    public ActivityDataMapper activityDataMapper;
    public ActivityDefinitionRepository activityDefinitionRepository;
    public ActivityCalorieCalculator activityCalorieCalculator;
    public UserDetails userDetails;

    /** The plan with this server id and its days' activities; null when the server has none. */
    public Single<ElraLor> loadPlan(final long planId) {
        GetRequest request = new GetRequest() {
            @Override
            public String getPath() {
                return Uri.parse("plan/definition").buildUpon()
                        .appendQueryParameter("id", String.valueOf(planId))
                        .appendQueryParameter("fill_days", "1")
                        .build().toString();
            }
        };
        return executeApiRequest(request).map(new ApiResponseMapper(mApiResponseParser)).map(new ModelListMapper(mMapper))
                .map(new Func1<List<ElraLor>, ElraLor>() {
                    @Override
                    public ElraLor call(List<ElraLor> plans) {
                        for (ElraLor plan : plans) {
                            if (plan.serverPlanId != null && plan.serverPlanId == planId) {
                                return plan;
                            }
                        }
                        return null;
                    }
                });
    }

    /** The last day of a plan started on this day: after its weeks, at least one. */
    public static Timestamp endDateFor(Timestamp startDate, ElraLor plan) {
        Calendar end = startDate.getStartOfDay().toCalendar();
        end.add(Calendar.DAY_OF_MONTH, 7 * Math.max(1, plan == null ? 1 : plan.weeks) - 1);
        return Timestamp.fromMillis(end.getTimeInMillis()).getEndOfDay();
    }

    /** Stores the plan instance and its activities; emits the instance's local id. */
    public Single<Long> schedule(final ElraLor plan, final ScheduleWorkoutParams params) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                int userId = (int) userDetails.getUserId();
                // In ElraLor the server's plan id is kept in serverPlanId.
                BribeRio planInstance = new BribeRio(null, null, null, plan.serverPlanId,
                        params.startDate.getStartOfDay(), params.endDate.getEndOfDay(), userId, false, true);
                long planInstanceId = bribeRioDataMapper.insert(planInstance).toBlocking().value();
                List<List<Activity2>> days = plan.workoutGroups;
                Calendar day = params.startDate.getStartOfDay().toCalendar();
                long end = params.endDate.getEndOfDay().getMillis();
                for (int next = 0; !days.isEmpty() && day.getTimeInMillis() <= end; day.add(Calendar.DAY_OF_MONTH, 1)) {
                    if (!params.selectedDays.contains(day.get(Calendar.DAY_OF_WEEK))) {
                        continue;
                    }
                    int dayIndex = next++ % days.size();
                    for (Activity2 activity : days.get(dayIndex)) {
                        activityDataMapper.insert(scheduled(activity, userId, planInstanceId, plan.serverPlanId, dayIndex,
                                Timestamp.fromMillis(day.getTimeInMillis()), params.bodyWeights)).toBlocking().value();
                    }
                }
                return planInstanceId;
            }
        });
    }

    /** A new, not yet done copy of a plan day's activity on the given day of the plan instance. */
    private Activity2 scheduled(Activity2 a, int userId, long planInstanceId, Long planId, int dayIndex, Timestamp day,
                                List<BodyWeight> bodyWeights) {
        int kcal = a.energy != null ? a.energy.value : 0;
        if (kcal <= 0) {
            kcal = estimateCalories(a, userId, bodyWeights);
        }
        // Activity2's fields by column: actDefId = actdefid, userId = user_id, defaultRest = rest after
        // exercise, heartRate = steps, level = speed, measurement = distance, planInstLocalId/planInstId = local/remote
        // plan instance id, planDefLocalId/planId = local/remote plan id, steps = dayid, repeatCount = ord,
        // name/note = coach/personal note, label = external id, isManual = linked to the next one.
        return new Activity2(null, null, a.actDefId, userId, a.defaultRest, a.heartRate, a.duration, false, kcal,
                a.level, a.measurement, planInstanceId, null, null, planId, dayIndex, a.repeatCount, day, Timestamp.now(),
                a.sets, a.setType, a.name, a.note, a.label, a.healthSource, a.isManual, null, true, false);
    }

    /** From the definition's MET and the user's body weight; 0 when either is unknown. */
    private int estimateCalories(Activity2 a, int userId, List<BodyWeight> bodyWeights) {
        BodyWeight weight = null;
        for (BodyWeight candidate : bodyWeights) {
            if (weight == null || candidate.userId == userId) {
                weight = candidate;
            }
        }
        ActivityDefinition definition = activityDefinitionRepository.getByRemoteId(a.actDefId).toBlocking().value();
        if (weight == null || definition == null) {
            return 0;
        }
        return activityCalorieCalculator.calculate(weight.getWeight(), a.duration.getMillis(), definition.met);
    }
}
