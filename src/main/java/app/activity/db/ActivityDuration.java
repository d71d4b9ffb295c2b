/*
 * Computes an activity's length in seconds once, in the constructor, and exposes it as a Duration
 * field and as an int through getDuration. Cardio activities use their stored duration plus one
 * rest period, while other types derive the time from their sets.
 */
package app.activity.db;

import velrato.android.common.structure.domain.model.activitydefinition.Type;

import app.sets.SetEntry;
import app.sets.SetType;
import app.common.base.domain.model.time.Duration;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Determines the duration of an activity, optionally including its rest periods.
 */
public final class ActivityDuration {

    public Duration duration;

    public ActivityDuration(Activity2 activity, Type type, boolean includeRestPeriods) {
        long time = 0L;
        // With rests included, the last rest is added when it is above zero, else 30 seconds; for
        // example 600 s with a last rest of 0 gives 630 s.
        if (type == Type.CARDIO) {
            Duration activityDuration = activity.duration;
            time = activityDuration.inSeconds();
            if (includeRestPeriods) {
                // Without a rest period, a default of 30 seconds is used
                int restPeriod = 30;
                if (activity.hasRestPeriod()) {

                    Integer restPeriodAfterExercise = activity.getLastRestPeriod();
                    // hasRestPeriod has just confirmed a non-null value above zero.
                    if (restPeriodAfterExercise == null) {
                        throw new NullPointerException();
                    }
                    restPeriod = restPeriodAfterExercise;
                }
                time += restPeriod;
            }
        } else {
            List<SetEntry> sets = activity.sets;
            // Set values are summed; for REPS each unit counts as four seconds, otherwise the sum
            // is taken as seconds. Sets of 10 and 12 reps give 22 × 4 = 88 s, and an empty list
            // leaves time at 0.
            if (!sets.isEmpty()) {
                int amount = 0;
                for (SetEntry setEntry : sets) {
                    amount += setEntry.value;
                }
                // Each rep counts as four seconds
                time = activity.setType == SetType.REPS ? amount * 4 : amount;
            }

            if (includeRestPeriods) {

                // Every set's rest is added, the last one included; with rests of 60 and 90 the 88
                // s above becomes 238 s.
                for (SetEntry set : activity.sets) {
                    time += (long) set.rest;
                }
            }
        }

        this.duration = new Duration(time, TimeUnit.SECONDS);
    }

    public final int getDuration() {
        return duration.inSeconds();
    }

}
