package app.platform.common.structure.domain.club.settings.injection.provider;

import app.di.module.NetworkModule;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.BaseApplication;

public class ClubProviders {
    /** The feature switches of the user's club, read in the context of the module's view. */
    public static ClubFeatureFlags provideClubFeatures(NetworkModule module) {
        ClubFeatureFlags clubFeatures = new ClubFeatureFlags();
        clubFeatures.context = module.provideContext();
        return clubFeatures;
    }

    /** The id of the user's primary club (0 before a club is chosen). */
    public static Long provideClub(NetworkModule module) {
        return BaseApplication.appPrefs.getPrimaryClubId();
    }
}
