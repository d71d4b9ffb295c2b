package fit.android.app.core.data.db.device.registration;

import app.android.common.App;

/**
 * Marks the device's push registration for sending (again) on the next sync.
 */
public class DeviceRegistrationMapper {

    public static final String NEEDS_REGISTRATION_KEY = "device_registration.needs_sync";

    public void register() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putBoolean(NEEDS_REGISTRATION_KEY, true).apply();
    }
}
