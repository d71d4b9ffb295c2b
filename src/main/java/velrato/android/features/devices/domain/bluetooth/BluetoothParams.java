package velrato.android.features.devices.domain.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/** What the Bluetooth scanning needs: the context and the device's adapter (null without Bluetooth). */
public class BluetoothParams {
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
}
