/*
 * Holds one DeviceSettingsStore in its settingsStore field, without methods.
 */
package app.fit.member.feature.ui.screen.device.list.presenter;

import app.fit.member.feature.domain.db.device.settings.DeviceSettingsStore;

public class DeviceListModel {
    public DeviceSettingsStore settingsStore;
}
