/*
 * Keeps the Android Context it was built with in a final field; the feature flags and user details
 * are plain public fields that start null and are assigned later.
 */
package app.platform.common.core.base.helper;

import android.content.Context;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.UserDetails;

public class UserContextHelper {
    public final Context context;
    public ClubFeatureFlags clubFeatureFlags;
    public UserDetails userDetails;

    public UserContextHelper(Context context) {
        this.context = context;
    }
}
