/*
 * Holds an Activity, a separate Context, a Bluetooth manager and checker, a browser navigator and
 * a ScanState as public fields. ScanState is empty, and an Activity is itself a Context.
 */
package app.fit.member.feature.network.scanner;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import app.fit.common.structure.presentation.browser.BrowserNavigator;
import app.fit.connect.domain.bluetooth.scanner.BluetoothChecker;

public class NetworkScanner {
    public Activity activity;
    public BluetoothChecker bluetoothChecker;
    public BluetoothManager bluetoothManager;
    public BrowserNavigator browserNavigator;
    public Context context;
    public ScanState scanState;
}
