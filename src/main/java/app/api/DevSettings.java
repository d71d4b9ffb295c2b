/*
 * Reads the act-as-user switch and its target user id from app preferences, defaulting to disabled
 * and 0.
 */
package app.api;

import app.android.common.App;
import app.auth.api.ActAsUserProvider;

public final class DevSettings implements ActAsUserProvider {

    @Override
    public long getUserId() {
        return App.AppPrefs.getLong("dev.act_as_user_id", 0);
    }

    @Override
    public boolean isActAsUserEnabled() {
        return App.AppPrefs.getBoolean("dev.act_as_user", false);
    }
}
