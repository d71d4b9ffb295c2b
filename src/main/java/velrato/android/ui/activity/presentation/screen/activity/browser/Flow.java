package velrato.android.ui.activity.presentation.screen.activity.browser;

/**
 * What a screen did before handing its result back to the diary.
 */
public enum Flow {
    EVENT_BOOKED,
    EVENT_CANCELLED
}
