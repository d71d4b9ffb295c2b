package app.neohealth.device.go;

import app.android.common.structure.data.Bus;

/**
 * Events of the activity tracker's sync service: a sync finished, a scan was cancelled.
 */
public class NeoHealthGoServiceBus extends Bus {
    public static final String SYNC_FINISHED = "neo_health_go.sync_finished";
    public static final String SCANNER_CANCELLED = "neo_health_go.scanner_cancelled";
}
