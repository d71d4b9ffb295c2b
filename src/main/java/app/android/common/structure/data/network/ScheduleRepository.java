package app.android.common.structure.data.network;

import android.content.Context;

import velrato.android.common.structure.data.network.NetworkDetector;

/**
 * The sync's network check.
 */
public class ScheduleRepository {

    public Context context;

    public boolean isConnected() {
        return new NetworkDetector(context).isConnected();
    }
}
