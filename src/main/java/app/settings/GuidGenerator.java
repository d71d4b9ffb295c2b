/*
 * Returns a per-install id, creating a random UUID on first use and saving it under "install_id"
 * so later calls return the same string.
 */
package app.settings;

import app.android.common.App;
import support.util.prefs.helper.DialogHelper;

import java.util.UUID;

public final class GuidGenerator {

    public final String getInstallId() {
        String installId = App.AppPrefs.sharedPreferences.getString("install_id", "");
        // An empty stored string counts as unset, as does a missing key, which reads as "".
        if (installId.length() == 0) {
            installId = UUID.randomUUID().toString();
            DialogHelper.putString(App.AppPrefs.sharedPreferences, "install_id", installId);
        }
        return installId;
    }

}
