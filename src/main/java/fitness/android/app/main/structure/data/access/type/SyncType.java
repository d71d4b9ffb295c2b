package fitness.android.app.main.structure.data.access.type;

import java.util.Locale;

/**
 * The kinds of a coach's client data that are synced per member; the key prefixes each member's
 * last-sync marker.
 */
public enum SyncType {
    ACTIVITY,
    PLAN_INSTANCE,
    BODY_METRIC,
    FOOD_PLAN,
    CLUB_EVENT,
    MEDICAL_INFO;

    /** For example "coach_client_sync.body_metric". */
    public String getKey() {
        return "coach_client_sync." + name().toLowerCase(Locale.ENGLISH);
    }
}
