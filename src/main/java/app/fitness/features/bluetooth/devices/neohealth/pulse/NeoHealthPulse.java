package app.fitness.features.bluetooth.devices.neohealth.pulse;

import android.content.Context;

import app.device.Device;
import velrato.android.virtuagym.pro.exerk.R;

/** The NeoHealth Pulse heart-rate band; its link state is the device list's. */
public class NeoHealthPulse extends Device {

    public NeoHealthPulse(Context context) {
        super(context, "pulse", R.string.device_heart_rate, R.string.device_heart_rate_description, R.drawable.neo_health_pulse_thumb);
    }

    /** Linked to the app in the device list. */
    public boolean isPaired() {
        return isConnected();
    }
}
