/*
 * Answers feature checks from a string set in the shared preferences rather than from the
 * database. The set is read anew each time the returned Single is subscribed.
 */
package velrato.android.common.structure.domain.db.clubfeatures;

import app.club.features.ClubFeaturesMapper;
import app.fit.common.structure.domain.model.access.AccessInfoProvider;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import app.android.core.AppGlobals;
import app.club.features.ClubFeatureType;
import rx.Single;
import velrato.android.common.structure.domain.UserDetails;

/**
 * Whether a club feature is on for the user: enabled by any of the user's clubs, as stored by the
 * club sync ("club_features_enabled_by_any_club").
 */
public class ClubFeatureRepository {
    public AccessInfoProvider accessInfoProvider;
    public ClubFeaturesMapper clubFeaturesMapper;
    public UserDetails userDetails;

    public Single<Boolean> observeFeatureEnabled(final ClubFeatureType featureType) {
        // fromCallable defers the preference read until subscription, so each subscriber sees the
        // set as it is then.
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Called before the sharedPreferences field is read.
                AppGlobals.AppPrefs.ensureLoaded();
                Set<String> enabled = AppGlobals.AppPrefs.sharedPreferences
                        .getStringSet("club_features_enabled_by_any_club", Collections.<String>emptySet());
                // Matches on the feature type's name; a missing key gives the empty default, so
                // every feature reads as off.
                return enabled.contains(featureType.getName());
            }
        });
    }
}
