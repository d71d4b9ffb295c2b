package app.fitness.features.bluetooth.devices.neohealth.pulse;

import android.content.Context;

import app.device.Device;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The heart-rate wearable: linked like the other devices of the connection overview, under the
 * same key.
 */
public class NeoHealthPulse extends Device {

    public NeoHealthPulse(Context context) {
        super(context, "pulse", R.string.device_heart_rate, R.string.device_heart_rate_description,
                R.drawable.neo_health_pulse_thumb);
    }

    /** The picture of the wearable on its settings screen. */
    public int getImageResId() {
        return iconResId;
    }

    /** Linked to the app in the device list. */
    public boolean isPaired() {
        return isConnected();
    }
}
