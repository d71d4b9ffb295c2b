/*
 * Holds connectivity and Wi-Fi system services, a Context and a NetworkScanner in public fields;
 * it declares no methods.
 */
package app.fit.member.feature.network.check;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.ConnectivityManager;
import app.fit.member.feature.network.scanner.NetworkScanner;

public class NetworkChecker {
    public ConnectivityManager connectivityManager;
    public Context context;
    public NetworkScanner scanner;
    public WifiManager wifiManager;
}
