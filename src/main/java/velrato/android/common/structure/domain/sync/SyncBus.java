package velrato.android.common.structure.domain.sync;

import app.android.common.structure.data.Bus;

/**
 * The sync's events: {@link #SYNC_FINISHED} when a sync has run, {@link #SYNC_ERROR} with the
 * ApiException that stopped it.
 */
public class SyncBus extends Bus {
    public static final String SYNC_FINISHED = "sync_finished";
    public static final String SYNC_ERROR = "sync_error";
    public static final String syncError = SYNC_ERROR;
}
