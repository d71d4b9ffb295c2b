/*
 * Holds a Bluetooth checker, the system Bluetooth manager and a context, all assigned from
 * outside.
 */
package app.fit.connect.domain.bluetooth.scanner;

import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BluetoothScanner {
    public BluetoothChecker bluetoothChecker;
    public BluetoothManager bluetoothManager;
    public Context context;
}
