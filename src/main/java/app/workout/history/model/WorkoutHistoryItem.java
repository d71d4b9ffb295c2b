/*
 * Immutable-identity row model for one workout plan instance in the history list. It carries local
 * and remote ids, the start and end timestamps, the plan name and description, and mutable counts.
 * WorkoutHistoryModel compares activityCount with the activities found from today onward to decide
 * what to delete.
 */
package app.workout.history.model;

import velrato.android.common.structure.presentation.adapter.ListItem;
import app.data.common.time.Timestamp;

public final class WorkoutHistoryItem implements ListItem {
    public final long localId;
    public final long remoteBribeRioId;
    public final Timestamp startDate;
    public final Timestamp endDate;
    public final String planName;
    public final String planDescription;
    public int activityCount;
    public int durationMinutes;
    public int targetSessions;

    @Override
    public int getViewType() {
        // The history list uses a single view type.
        return 0;
    }

    @Override
    public long getId() {
        // The list item id is the local database id.
        return this.localId;
    }

    public long getLocalId() {
        return this.localId;
    }

    public int getTargetSessions() {
        return this.targetSessions;
    }

    public final String getPlanName() {
        return this.planName;
    }

    public final String getPlanDescription() {
        return this.planDescription;
    }

    public WorkoutHistoryItem(long localId, long remoteBribeRioId, Timestamp startDate, Timestamp endDate, String planName, String planDescription, int activityCount, int durationInMinutes, int targetSessions, int mask) {
        super();
        // Bit 0x100 of the mask selects the default value for targetSessions.
        if ((mask & 256) != 0) {
            // For example, a mask of 256 with targetSessions 5 stores 3, while a mask of 0 keeps
            // 5.
            targetSessions = 3;
        }

        this.localId = localId;
        this.remoteBribeRioId = remoteBribeRioId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.planName = planName;
        this.planDescription = planDescription;
        this.activityCount = activityCount;
        this.durationMinutes = durationInMinutes;
        this.targetSessions = targetSessions;
    }
}
