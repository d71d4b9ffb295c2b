package app.sync;

import java.util.Locale;

/**
 * The kinds of data synced with the server; each has its own last-sync marker under {@link #getKey()}.
 */
public enum SyncDataType {
    ACTIVITY,
    ACTIVITY_DEFINITION,
    ACTIVITY_DEFINITION_CLUB,
    ACTIVITY_DEFINITION_MINE,
    BANNER,
    CLUB,
    CLUB_APP_SETTINGS,
    CLUB_GOALS,
    FOOD_PLAN,
    GROUPS,
    NOTIFICATION,
    PLAN_DEFINITION,
    PLAN_DEFINITION_CLUB,
    PLAN_DEFINITION_MINE,
    PLAN_DEFINITION_USED,
    PLAN_INSTANCE,
    SYNC,
    SYVEVIO,
    SYVEVIO_DEFINITION,
    TO_BACKGROUND_SYNC,
    USER,
    USER_SETTINGS;

    /** For example "last_sync.plan_definition_mine". */
    public String getKey() {
        return "last_sync." + name().toLowerCase(Locale.ENGLISH);
    }
}
