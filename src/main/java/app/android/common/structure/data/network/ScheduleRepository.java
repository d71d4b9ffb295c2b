/*
 * Answers whether the device is online by building a new NetworkDetector from the current context
 * on every call.
 */
package app.android.common.structure.data.network;

import app.android.club.core.domain.model.schedule.mapper.ScheduleItemMapper;
import android.content.Context;

import velrato.android.common.structure.data.network.NetworkDetector;

/**
 * The sync's network check.
 */
public class ScheduleRepository {
    public ScheduleItemMapper scheduleItemMapper;

    public Context context;

    public boolean isConnected() {
        // The context must be set before this call, because the detector is built from whatever
        // the field holds at that moment.
        return new NetworkDetector(context).isConnected();
    }
}
