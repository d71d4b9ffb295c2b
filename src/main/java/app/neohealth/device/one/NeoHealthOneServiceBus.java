package app.neohealth.device.one;

import app.android.common.structure.data.Bus;

/**
 * Events of the second activity tracker's sync service: a sync finished.
 */
public class NeoHealthOneServiceBus extends Bus {
    public static final String SYNC_FINISHED = "neo_health_one.sync_finished";
}
