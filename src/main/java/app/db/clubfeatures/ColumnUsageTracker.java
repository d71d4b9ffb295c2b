package app.db.clubfeatures;

/**
 * Column names of the table that stores the feature switches of each club.
 */
public final class ColumnUsageTracker {

    public static final String TABLE = "club_feature";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public String getNameColumn() {
            return "name";
        }

        public String getClubIdColumn() {
            return "club_id";
        }

        public String getEnabledColumn() {
            return "enabled";
        }
    }
}
