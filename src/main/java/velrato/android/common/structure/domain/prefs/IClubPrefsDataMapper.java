package velrato.android.common.structure.domain.prefs;

/**
 * Stores the club's settings in the app preferences, where the app reads them.
 */
public interface IClubPrefsDataMapper {

    /** Stores one club feature flag under its preference key (e.g. "feature.enable_..."). */
    void setFeature(String featureName, boolean enabled);
}
