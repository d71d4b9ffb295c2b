package app.profile;

import app.activity.db.Activity2;
import app.activitydefinition.ActivityDefinition;
import app.db.stream.StreamHolder;
import app.model.activity.ActivityInfo;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import i.a.b.d.b.c.activity.repository.ActivityRepository;

import java.util.List;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The stores a user's activities are read through: the activity API, the stored definitions and
 * activities, and the stream. Activity infos join a stored activity with its stored definition.
 */
public class Profile {
    public ActivityDefinitionRepository activityDefinitionRepository;
    public ActivityRepository activityRepository;
    public StreamHolder streamHolder;
    /** The local activity store (table actinst). */
    public app.data.db.activity.ActivityRepository activityStore;

    /** The first activity planned in the range with its definition; null when the range has none. */
    public Single<ActivityInfo> getActivityInfo(long start, long end) {
        return activityStore.findAllBetween(start, end).flatMap(new Func1<List<Activity2>, Single<ActivityInfo>>() {
            @Override
            public Single<ActivityInfo> call(List<Activity2> activities) {
                if (activities.isEmpty()) {
                    return Single.just(null);
                }
                Activity2 activity = activities.get(0);
                // ActivityMapper keeps the definition's server id in actDefId
                return join(Single.just(activities), activity.actDefId);
            }
        });
    }

    /** The activity with this local id and the definition with this server id; null when the activity is gone. */
    public Single<ActivityInfo> findActivityInfo(long localId, long definitionRemoteId) {
        return join(activityStore.findByLocalId(localId), definitionRemoteId);
    }

    private Single<ActivityInfo> join(Single<List<Activity2>> activities, long definitionRemoteId) {
        return Single.zip(activities, activityDefinitionRepository.getByRemoteId(definitionRemoteId),
                new Func2<List<Activity2>, ActivityDefinition, ActivityInfo>() {
                    @Override
                    public ActivityInfo call(List<Activity2> found, ActivityDefinition definition) {
                        return found.isEmpty() ? null : new ActivityInfo(found.get(0), definition);
                    }
                });
    }
}
