// Stand-in for Fabric (io.fabric.sdk.android.Fabric), the host of the crash-reporting kit: with() starts the given kits once per process; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final Logger LOGGER = new Logger(Log.INFO);
    private static volatile Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    /** The first call wins; later calls return the running instance, as the library does. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits.clone());
        }
        return singleton;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric fabric = singleton;
        if (fabric != null) {
            for (Kit kit : fabric.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        return null;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
