/*
 * Answers whether the device has a connected network at the moment of the call, using the system
 * connectivity service. Nothing is cached, so every call asks again.
 */
package velrato.android.common.structure.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

/** Tells whether the device has a network connection now. */
public class NetworkDetector {

    public final Context context;

    @Inject
    public NetworkDetector(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both end up as false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
