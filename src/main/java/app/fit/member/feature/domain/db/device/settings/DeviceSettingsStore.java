/*
 * Holds an ActivityFormatter and UserDetails in public fields; DeviceListModel references an
 * instance as settingsStore.
 */
package app.fit.member.feature.domain.db.device.settings;

import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import velrato.android.common.structure.domain.UserDetails;

public class DeviceSettingsStore {
    public ActivityFormatter activityFormatter;
    public UserDetails userDetails;
}
