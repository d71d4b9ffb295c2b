package velrato.android.virtuagym;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceFlags {
    /** Amazon devices (Fire) have no Play services. */
    public static final boolean isAmazonDevice = "Amazon".equalsIgnoreCase(Build.MANUFACTURER);

    private DeviceFlags() {
    }
}
