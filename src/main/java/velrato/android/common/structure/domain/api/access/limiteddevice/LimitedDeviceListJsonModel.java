package velrato.android.common.structure.domain.api.access.limiteddevice;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The installations the user may give up when the device limit is reached.
 */
@JsonObject
public class LimitedDeviceListJsonModel implements JsonModel {
    @JsonField
    public List<InstallAvailableForSwapJsonModel> installs_available_for_swap;

    public List<InstallAvailableForSwapJsonModel> getInstalls_available_for_swap() {
        return installs_available_for_swap;
    }
}
