package velrato.android.common.structure.domain.sync;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the background SyncService for one kind of sync (the intent action is the SyncType name).
 */
public class SyncCommander {
    public Context context;

    public SyncCommander() {
    }

    public SyncCommander(Context context) {
        this.context = context;
    }

    public void startSync(SyncService.SyncType syncType) {
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(syncType.name());
        context.startService(intent);
    }

    /** The regular full sync, as after returning from the background. */
    public void requestSync() {
        startSync(SyncService.SyncType.FROM_BACKGROUND_SYNC);
    }

    /** The regular full sync, as a screen starts it when first shown. */
    public void sync() {
        requestSync();
    }
}
