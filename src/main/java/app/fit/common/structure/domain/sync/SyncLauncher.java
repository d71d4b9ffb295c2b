package app.fit.common.structure.domain.sync;

import android.content.Context;

import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.sync.SyncService;

public class SyncLauncher {
    public final Context context;

    public SyncLauncher(Context context) {
        this.context = context;
    }

    /** Sends the stored in-app purchases to the server (the payment sync). */
    public void launchPaymentSync() {
        new SyncCommander(context).startSync(SyncService.SyncType.IAB_PAYMENT_SYNC);
    }
}
