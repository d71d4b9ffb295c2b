/*
 * Holds one class and its booking fields; getState checks them in a fixed order against the
 * current time to pick one ScheduleEventState, with isFull for the capacity check. The boxed
 * fields use null for a value the server did not send, and getState treats that as no limit.
 */
package velrato.android.virtuagym.structure.domain.model.schedule;

import app.activitydefinition.ActivityDefinition;
import app.data.common.time.Timestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * A class on a club schedule, as the schedule and detail screens show it. Also travels as JSON
 * (Gson) in the detail screen's intent.
 */
public final class ScheduleEvent {
    public String id;
    public String guid;
    public long clubId;
    public Long scheduleId;
    public String name;
    public Timestamp startTime;
    public Timestamp endTime;
    public String location;
    public String thumbnailUrl;
    public String description;
    /**
     * Starts empty, so the parser can add instructors without a null check.
     */
    public List<Instructor> instructors = new ArrayList<>();
    public ActivityDefinition activityDefinition;
    public long activityDefinitionId;
    public Boolean participantsHidden;
    public Integer maxParticipants;
    public int participantCount;
    public Integer placesLeft;
    public boolean joined;
    public boolean onWaitingList;
    /**
     * Defaults to true, so an event whose JSON lacks the flag stays bookable and cancelable.
     */
    public boolean bookable = true;
    public boolean cancelable = true;
    public Number credits;
    public Number creditsAvailable;
    public String costLabel;
    public String serviceName;
    public String joinedTime;
    public Timestamp bookableFrom;
    public Timestamp cancelableUntil;

    public ActivityDefinition getActivity() {
        return activityDefinition;
    }

    /**
     * A class without an end time is taken to end when it starts; with both unset this gives null.
     */
    public Timestamp getEndTimestamp() {
        return endTime != null ? endTime : startTime;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public String getCostLabel() {
        return costLabel;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFull() {
        // When sent, places_left alone decides: 0 or -1 means full even if the count is below the
        // maximum. Otherwise full needs a positive maximum that is reached, e.g. max 20 with 20
        // participants; a maximum of 0 or null means no cap.
        if (placesLeft != null) {
            return placesLeft <= 0;
        }
        return maxParticipants != null && maxParticipants > 0 && participantCount >= maxParticipants;
    }

    /**
     * Booked and waiting-list states come first; an unbooked class that has started can no longer
     * be booked.
     */
    public ScheduleEventState getState() {
        // One clock reading serves every check, so the comparisons agree with each other.
        long now = Timestamp.now().getMillis();
        if (joined) {
            if (!cancelable) {
                return ScheduleEventState.NOT_CANCELABLE;
            }
            // The start is checked before cancelableUntil, so a class that has started is too late
            // to cancel even when cancelableUntil is still ahead; a start equal to now already
            // counts as started.
            if (startTime != null && startTime.getMillis() <= now) {
                return ScheduleEventState.TOO_LATE_TO_CANCEL;
            }
            if (cancelableUntil != null) {
                // A deadline exactly at now still counts as cancelable.
                return cancelableUntil.getMillis() < now
                        ? ScheduleEventState.TOO_LATE_TO_CANCEL : ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME;
            }
            return ScheduleEventState.BOOKED;
        }
        if (onWaitingList) {
            return ScheduleEventState.ON_WAITING_LIST;
        }
        if (!bookable) {
            return ScheduleEventState.NOT_BOOKABLE;
        }
        if (startTime != null && startTime.getMillis() <= now) {
            return ScheduleEventState.TOO_LATE_TO_BOOK;
        }
        if (bookableFrom != null && bookableFrom.getMillis() > now) {
            return ScheduleEventState.TOO_EARLY_TO_BOOK;
        }
        if (isFull()) {
            return ScheduleEventState.FULL;
        }
        // Compared as doubles, e.g. 1.5 available against a cost of 2 gives NOT_ENOUGH_CREDITS; if
        // either value is missing the check is skipped.
        if (credits != null && creditsAvailable != null && creditsAvailable.doubleValue() < credits.doubleValue()) {
            return ScheduleEventState.NOT_ENOUGH_CREDITS;
        }
        return ScheduleEventState.BOOKABLE;
    }
}
