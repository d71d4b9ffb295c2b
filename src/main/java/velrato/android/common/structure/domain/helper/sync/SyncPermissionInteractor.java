package velrato.android.common.structure.domain.helper.sync;

import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.UserDetails;

/**
 * Whether a sync task may fetch the user's data from the server.
 */
public class SyncPermissionInteractor {
    public UserDetails userDetails;
    public ClubFeatureFlags clubFeatureFlags;

    /** Only a logged-in user has data of their own on the server. */
    public boolean canDownload() {
        return userDetails != null && userDetails.isLoggedIn();
    }
}
