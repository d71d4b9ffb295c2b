package velrato.android.virtuagym.structure.domain.model.schedule;

/**
 * What the user can do with a class, worked out from the event's booking fields.
 */
public enum ScheduleEventState {
    BOOKABLE,
    BOOKED,
    BOOKED_LIMITED_CANCEL_TIME,
    NOT_CANCELABLE,
    TOO_LATE_TO_CANCEL,
    TOO_LATE_TO_BOOK,
    TOO_EARLY_TO_BOOK,
    FULL,
    ON_WAITING_LIST,
    NOT_ENOUGH_CREDITS,
    NOT_BOOKABLE
}
