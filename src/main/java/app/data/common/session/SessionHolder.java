/*
 * Mutable session state, the user profile and settings mapper, both null until
 * ApiClientHelper.setUser or setSettings assigns them.
 */
package app.data.common.session;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.core.base.data.domain.user.profile.Profile;

public final class SessionHolder {

    public Profile user = null;
    public ActivityDataMapper settings = null;
}
