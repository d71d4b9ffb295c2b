package velrato.android.common.structure.domain.api.access.limiteddevice;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An installation of the app on another device that the user may sign out to free a place.
 */
@JsonObject
public class InstallAvailableForSwapJsonModel implements JsonModel {
    @JsonField
    public String install_guid;

    public String getInstall_guid() {
        return install_guid;
    }
}
