package app.fitness.features.bluetooth.devices.neohealth.go.device.controller;

import android.content.Context;

import app.device.Device;
import velrato.android.virtuagym.pro.exerk.R;

/** The NeoHealth Go tracker, which also measures heart rate; its link state is the device list's. */
public class NeoHealthGo extends Device {

    public NeoHealthGo(Context context) {
        super(context, "go", R.string.device_tracker, R.string.device_tracker_description, R.drawable.neo_health_go_thumb);
    }

    /** Linked to the app in the device list. */
    public boolean isPaired() {
        return isConnected();
    }
}
