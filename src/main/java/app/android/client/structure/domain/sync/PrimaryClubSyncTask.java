package app.android.client.structure.domain.sync;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api.club.goals.requester.ClubGoalRequester;
import app.android.common.App;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.club.features.ClubFeature;
import app.club.features.ClubFeatureType;
import app.fit.member.feature.domain.model.goal.ClubGoalRepository;
import club.ixvito.ClubListSource;
import club.solbevex.ClubDetails;
import club.solbevex.ClubFeatureFlags;
import rx.Single;
import velrato.android.common.structure.domain.prefs.IClubPrefsDataMapper;

/**
 * Downloads the clubs (ClubService) and stores the details of the user's primary club in the
 * settings file under the "primary_club.*" keys that UserDetails and the screens read, and its
 * switches (features, onboarding among them) under "feature.*" through the club prefs mapper. Its
 * freemium flag, its accent colour and its owner's coach-app plan (ownerDetails) go under
 * "primary_club.*" too; the club list carries no branding, body composition, non-fitness, currency
 * sign or affiliate shop link, so those keys stay unset. When the club has custom
 * goals on, its goals are downloaded (ClubGoalRequester) into the club goal table. Emits the number
 * of clubs and goals received; 0 stores nothing.
 */
public class PrimaryClubSyncTask extends BaseSyncTask {

    public ClubListSource clubListSource;
    public IClubPrefsDataMapper clubPrefsDataMapper;
    public ClubGoalRequester clubGoalRequester;
    public ClubGoalRepository clubGoalRepository;
    public ClubFeatureFlags clubFeatures;

    @Override
    public Single<Number> sync() {
        return clubListSource.get().toSingle().flatMap(clubs -> {
            store(clubs);
            if (clubGoalRequester == null || !clubFeatures.isCustomGoalsEnabled()) {
                return Single.<Number>just(clubs.size());
            }
            return clubGoalRequester.get().map(goals -> (Number) (clubs.size() + clubGoalRepository.replaceClubGoals(goals)));
        });
    }

    /**
     * The primary club is the one CurrentUserSyncTask chose; a list without it changes nothing there.
     * The names of the features any of the clubs turns on go under "club_features_enabled_by_any_club".
     */
    public void store(List<ClubDetails> clubs) {
        App.prefs.ensureLoaded();
        long primaryClubId = App.prefs.getPrimaryClubId();
        Set<String> enabledByAnyClub = new HashSet<>();
        for (ClubDetails club : clubs) {
            for (ClubFeature feature : club.getFeatures()) {
                if (feature.enabled) {
                    enabledByAnyClub.add(feature.featureType.getName());
                }
            }
            if (club.clubId != primaryClubId) {
                continue;
            }
            SharedPreferences.Editor editor = App.prefs.preferences.edit()
                    .putString("primary_club.name", club.name)
                    .putString("primary_club.city", club.city)
                    .putString("primary_club.logo", club.logoUrl)
                    .putString("primary_club.phone", club.phoneNumber)
                    .putString("primary_club.website", club.website)
                    .putString("primary_club.facebook_url", club.facebookUrl)
                    .putString("primary_club.gps_location", club.gpsLocation)
                    .putBoolean("primary_club.is_freemium_coaching", club.isFreemium);
            if (club.ownerDetails != null) {
                editor.putString("primary_club.zalnenex_app_membership_tier", club.ownerDetails.membershipType.getSimpleName())
                        .putInt("primary_club.zalnenex_app_max_clients", club.ownerDetails.maxAmountOfClients);
            } else {
                editor.remove("primary_club.zalnenex_app_membership_tier").remove("primary_club.zalnenex_app_max_clients");
            }
            if (club.accentColor != null) {
                editor.putInt("primary_club.accent_color", club.accentColor);
            } else {
                editor.remove("primary_club.accent_color");
            }
            editor.apply();
            for (ClubFeature feature : club.getFeatures()) {
                clubPrefsDataMapper.setFeature(key(feature.featureType), feature.enabled);
            }
        }
        if (!clubs.isEmpty()) {
            App.prefs.preferences.edit().putStringSet("club_features_enabled_by_any_club", enabledByAnyClub).apply();
        }
    }

    /** The key its reader (ClubFeatureFlags, FitnessClubPrefsDataMapper) uses; three differ from the JSON name. */
    static String key(ClubFeatureType type) {
        switch (type) {
            case CLUB_FINDER: return "feature.enable_club_picker";
            case ACCOUNT_INFO: return "feature.enable_club_account_info";
            case COACHES_COACH_ALL: return "feature.enable_coaches_coach_all_clients";
            default: return "feature." + type.getName();
        }
    }
}
