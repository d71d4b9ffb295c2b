package app.model.activity;

import app.activity.db.Activity2;
import app.activitydefinition.ActivityDefinition;
import app.data.common.time.Timestamp;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateSession;

/**
 * A stored activity together with the definition it was made from, and its heart-rate session
 * once that was read.
 */
public class ActivityInfo {

    public final Activity2 activity;
    public final ActivityDefinition definition;
    public HeartRateSession heartRateSession;

    public ActivityInfo(Activity2 activity, ActivityDefinition definition) {
        this.activity = activity;
        this.definition = definition;
    }

    public int getCalories() {
        return activity.energy == null ? 0 : activity.energy.value;
    }

    /** A heart-rate session with at least one measurement was recorded for the activity. */
    public boolean hasHeartRate() {
        return heartRateSession != null && heartRateSession.heartRates != null && !heartRateSession.heartRates.isEmpty();
    }

    /** The session's average beats per minute; 0 without a session. */
    public int getAverageHeartRate() {
        if (!hasHeartRate()) {
            return 0;
        }
        int sum = 0;
        for (HeartRate heartRate : heartRateSession.heartRates) {
            sum += heartRate.bpm;
        }
        return sum / heartRateSession.heartRates.size();
    }

    /** Planned on a day before today. */
    public boolean isInPast() {
        return day().getEndOfDay().isBefore(Timestamp.now());
    }

    /** Planned on a day after today. */
    public boolean isInFuture() {
        return day().getStartOfDay().isAfter(Timestamp.now());
    }

    private Timestamp day() {
        return activity.startDate != null ? activity.startDate : activity.endDate;
    }
}
