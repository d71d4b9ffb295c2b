/*
 * Extends the current-user request by parsing the parent's path and appending query parameters to
 * it: the branded club id, an install guid from the GuidGenerator created with each instance, a
 * device name and, only when one was given, an install guid to deactivate.
 */
package app.club.url;

import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.android.common.AppBase;
import app.data.common.NamedValue;
import app.user.request.GetCurrentUserRequest;
import app.settings.GuidGenerator;

/**
 * {@link GetCurrentUserRequest} subclass that adds the branded club id, the install guid and the
 * device name to the url.
 */
public class BrandedClubUrl extends GetCurrentUserRequest {

    public int clubId;

    /**
     * When this is null, the deactivate_install_guid parameter is left out of the url.
     */
    public final String deactivateInstallGuid;

    public final GuidGenerator installGuidProvider;

    public BrandedClubUrl(NamedValue appPackage, int clubId, String deactivateInstallGuid) {
        super(appPackage);
        this.clubId = clubId;
        this.deactivateInstallGuid = deactivateInstallGuid;
        installGuidProvider = new GuidGenerator();
    }

    @Override
    public String getPath() {
        Uri.Builder uri = Uri.parse(super.getPath()).buildUpon();

        // club 24831 is sent as club 24544
        if (clubId == 24831) {
            // The remap overwrites the field, so this instance reports the new id on every later
            // call as well.
            clubId = 24544;
        }

        uri.appendQueryParameter("branded_app_club_id", String.valueOf(clubId));
        uri.appendQueryParameter("install_guid", installGuidProvider.getInstallId());

        // The Bluetooth name from secure settings is preferred; TextUtils.isEmpty is true for both
        // null and empty, and in either case the device model is sent instead.
        String deviceName = Settings.Secure.getString(AppBase.instance.getContentResolver(), "bluetooth_name");
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.MODEL;
        }
        Uri.Builder builder = uri.appendQueryParameter("device_name", deviceName);

        if (deactivateInstallGuid != null) {
            builder.appendQueryParameter("deactivate_install_guid", deactivateInstallGuid);
        }
        return builder.build().toString();
    }
}
