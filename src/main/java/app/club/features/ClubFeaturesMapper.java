/*
 * Converts club features between three forms: the club API JSON model, a list of ClubFeature
 * objects and database rows. mapFeatures expands one JSON club into one feature per type.
 * toContentValues turns each feature into a row of name, club_id and enabled, and mapCursor reads
 * such a row back, resolving the name through ClubFeatureType.fromString. The name written and the
 * name read must therefore be the same ClubFeatureType key.
 */
package app.club.features;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubFeatureJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import app.db.clubfeatures.ColumnUsageTracker;

import java.util.ArrayList;
import java.util.List;

public class ClubFeaturesMapper extends JsonStringListConverter implements JsonStringListConverter.CursorMapper {

    /**
     * A list that also remembers the club id as an int copied from body.id; each feature's long
     * clubId is widened from it.
     */
    public class ClubFeatureList extends ArrayList<ClubFeature> {
        public int clubId;

        public ClubFeatureList(int clubId) {
            this.clubId = clubId;
        }
    }

    /**
     * Always returns 28 entries, one per ClubFeatureType, in the order of the add calls.
     * body.features must be non-null.
     */
    public List<ClubFeature> mapFeatures(ClubV0JsonModel body) {
        ClubFeatureList features = new ClubFeatureList(body.id);
        ClubFeatureJsonModel featureJsonModel = body.features;

        // Each JSON flag feeds the type with the matching key, so enable_habits goes to HABITS.
        // The order here differs from enum declaration order: TOUCH_APP comes after CLUB_FINDER
        // and the device types come last.
        features.add(new ClubFeature(ClubFeatureType.QR_CODES, features.clubId, featureJsonModel.enable_qrcodes));
        features.add(new ClubFeature(ClubFeatureType.COMMUNITY, features.clubId, featureJsonModel.enable_community));
        features.add(new ClubFeature(ClubFeatureType.CHALLENGES, features.clubId, featureJsonModel.enable_challenges));
        features.add(new ClubFeature(ClubFeatureType.PROGRESS_TRACKER, features.clubId, featureJsonModel.enable_progress_tracker));
        features.add(new ClubFeature(ClubFeatureType.ACTIVITY_CALENDAR, features.clubId, featureJsonModel.enable_activity_calendar));
        features.add(new ClubFeature(ClubFeatureType.TRAINING, features.clubId, featureJsonModel.enable_training));
        features.add(new ClubFeature(ClubFeatureType.CLUB_PLANS, features.clubId, featureJsonModel.enable_club_plans));
        features.add(new ClubFeature(ClubFeatureType.PLATFORM_PLANS, features.clubId, featureJsonModel.enable_platform_plans));
        features.add(new ClubFeature(ClubFeatureType.PLAN_CREATION, features.clubId, featureJsonModel.enable_plan_creation));
        features.add(new ClubFeature(ClubFeatureType.CUSTOM_HOME_SCREEN, features.clubId, featureJsonModel.enable_custom_homescreen));
        features.add(new ClubFeature(ClubFeatureType.COACHES_COACH_ALL, features.clubId, featureJsonModel.enable_coaches_coach_all));
        features.add(new ClubFeature(ClubFeatureType.NUTRITION, features.clubId, featureJsonModel.enable_nutrition));
        features.add(new ClubFeature(ClubFeatureType.EXTRA_CALORIES, features.clubId, featureJsonModel.enable_extra_calories));
        features.add(new ClubFeature(ClubFeatureType.CLUB_FINDER, features.clubId, featureJsonModel.enable_clubfinder));
        features.add(new ClubFeature(ClubFeatureType.TOUCH_APP, features.clubId, featureJsonModel.enable_touch_app));
        features.add(new ClubFeature(ClubFeatureType.COACH_FINDER, features.clubId, featureJsonModel.enable_coach_finder));
        features.add(new ClubFeature(ClubFeatureType.QUESTIONNAIRES, features.clubId, featureJsonModel.enable_questionnaires));
        features.add(new ClubFeature(ClubFeatureType.VIEW_CREDITS, features.clubId, featureJsonModel.clients_can_view_credits));
        features.add(new ClubFeature(ClubFeatureType.ADMINISTRATION_MODULE, features.clubId, featureJsonModel.enable_administration_module));
        features.add(new ClubFeature(ClubFeatureType.SCHEDULE, features.clubId, featureJsonModel.enable_schedule));
        features.add(new ClubFeature(ClubFeatureType.CUSTOM_GOALS, features.clubId, featureJsonModel.enable_custom_goals));
        features.add(new ClubFeature(ClubFeatureType.ACCOUNT_INFO, features.clubId, featureJsonModel.feature_club_account_info));
        features.add(new ClubFeature(ClubFeatureType.HABITS, features.clubId, featureJsonModel.enable_habits));
        features.add(new ClubFeature(ClubFeatureType.ONBOARDING, features.clubId, featureJsonModel.enable_onboarding));

        // Device features follow the enabled devices list; without a list none are enabled
        if (body.enabled_devices != null) {
            // contains is an exact string match, so an enabled_devices list holding only
            // neo_health_go gives GO true and the other three false.
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_ONYX, features.clubId, body.enabled_devices.contains("neo_health_onyx")));
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_ONE, features.clubId, body.enabled_devices.contains("neo_health_one")));
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_GO, features.clubId, body.enabled_devices.contains("neo_health_go")));
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_PULSE, features.clubId, body.enabled_devices.contains("neo_health_pulse")));
        } else {
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_ONYX, features.clubId, false));
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_ONE, features.clubId, false));
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_GO, features.clubId, false));
            features.add(new ClubFeature(ClubFeatureType.NEO_HEALTH_PULSE, features.clubId, false));
        }

        // The ClubFeatureList is returned as a plain List, so callers see its clubId field only by
        // casting.
        return features;
    }

    @Override
    public Object mapCursor(Cursor cursor) throws InvalidCursorException {
        // Reads the row at the cursor's current position. An unknown name is logged and rethrown
        // as InvalidCursorException, so that row fails instead of being skipped. A missing column
        // makes getColumnIndexOrThrow throw IllegalArgumentException, which is not caught here.
        try {
            // The tracker call's return value is discarded; the column is read by the literal name
            // on the next line.
            ColumnUsageTracker.Companion.getNameColumn();
            ClubFeatureType featureType = ClubFeatureType.fromString(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            ColumnUsageTracker.Companion.getClubIdColumn();
            long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
            ColumnUsageTracker.Companion.getEnabledColumn();
            boolean enabled = ApiClientHelper.getBoolean(cursor, "enabled");

            return new ClubFeature(featureType, clubId, enabled);
        } catch (ClubFeatureType.UnknownFeatureTypeException e) {
            ApiClientHelper.logException(e);
            throw new InvalidCursorException(e);
        }
    }

    /**
     * Builds the row that mapCursor reads back. name holds the type's key from getName, so
     * TRAINING is written as enable_training and restored to TRAINING by fromString. The enabled
     * flag goes in as a boolean value.
     */
    public ContentValues toContentValues(ClubFeature feature) {
        ContentValues values = new ContentValues();

        ColumnUsageTracker.Companion.getNameColumn();
        values.put("name", feature.featureType.getName());
        ColumnUsageTracker.Companion.getClubIdColumn();
        values.put("club_id", feature.clubId);
        ColumnUsageTracker.Companion.getEnabledColumn();
        values.put("enabled", feature.enabled);

        return values;
    }
}
