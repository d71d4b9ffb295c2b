package velrato.android.common.structure.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Error body of a sign-in refused for the device limit; {@code result} lists what can be swapped.
 */
@JsonObject
public class LimitedDeviceResultJsonModel {
    @JsonField
    public LimitedDeviceListJsonModel result;

    public LimitedDeviceListJsonModel getResult() {
        return result;
    }
}
