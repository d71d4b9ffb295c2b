package velrato.android.common.structure.domain.prefs;

import app.android.common.App;

/**
 * Writes the club's feature flags to the app preferences.
 */
public class ClubPrefsDataMapper implements IClubPrefsDataMapper {

    @Override
    public void setFeature(String featureName, boolean enabled) {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putBoolean(featureName, enabled).apply();
    }
}
