/*
 * Builds one row per device that the club's feature flags enable, always in the order scale,
 * heart-rate, then the two trackers. Each row's priority is the list size just before it is added,
 * so priorities run 0, 1, 2 and so on over the enabled devices only. For example, with only pulse
 * and one enabled, pulse gets 0 and one gets 1. The context and the flags must be set before
 * getConnectionItems is called.
 */
package app.braredex.neohealth.model;

import android.content.Context;

import app.braredex.model.ConnectionListItem;
import app.device.Device;
import club.solbevex.ClubFeatureFlags;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices part of the connection overview: one row per device the club offers, the scale
 * first.
 */
public class NeoHealthConnectionListModel {
    public Context context;
    public ClubFeatureFlags clubFeatureFlags;

    public List<ConnectionListItem> getConnectionItems() {
        List<ConnectionListItem> items = new ArrayList<>();
        if (clubFeatureFlags.isNeoHealthOnyxEnabled()) {
            // items.size() is read before the add, so it is this row's zero-based position.
            items.add(new NeoHealthConnectionListItem(new Device(context, "onyx", R.string.device_scale,
                    R.string.device_scale_description, R.drawable.neo_health_onyx_thumb), items.size()));
        }
        if (clubFeatureFlags.isNeoHealthPulseEnabled()) {
            items.add(new NeoHealthConnectionListItem(new Device(context, "pulse", R.string.device_heart_rate,
                    R.string.device_heart_rate_description, R.drawable.neo_health_pulse_thumb), items.size()));
        }
        if (clubFeatureFlags.isNeoHealthGoEnabled()) {
            items.add(new NeoHealthConnectionListItem(new Device(context, "go", R.string.device_tracker,
                    R.string.device_tracker_description, R.drawable.neo_health_go_thumb), items.size()));
        }
        if (clubFeatureFlags.isNeoHealthOneEnabled()) {
            // Shares the tracker title and description with "go"; only the key and the icon tell
            // them apart.
            items.add(new NeoHealthConnectionListItem(new Device(context, "one", R.string.device_tracker,
                    R.string.device_tracker_description, R.drawable.neo_health_one_thumb), items.size()));
        }
        return items;
    }
}
