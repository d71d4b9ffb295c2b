/*
 * Wraps one Device as a row of the connections list, taking its title, description and icon
 * resources from the device. Unlike the Google Fit row, it asks the device for its linked state on
 * every call, so the switch follows linking done after the row was built.
 */
package app.braredex.neohealth.model;

import app.braredex.model.ConnectionListItem;
import app.device.Device;

/**
 * A wearable or scale row of the connection overview; its switch shows whether it is linked.
 */
public class NeoHealthConnectionListItem implements ConnectionListItem {
    /**
     * 0 sets the device rows apart from the Google Fit row's 1.
     */
    public static final int LIST_TYPE = 0;

    public final Device device;
    /**
     * The row's position among the enabled devices, assigned by the list model.
     */
    public final int priority;

    public NeoHealthConnectionListItem(Device device, int priority) {
        this.device = device;
        this.priority = priority;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public int getDescriptionResId() {
        return device.descriptionResId;
    }

    @Override
    public int getIconResId() {
        return device.iconResId;
    }

    @Override
    public int getListType() {
        return LIST_TYPE;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getTitleResId() {
        return device.titleResId;
    }

    @Override
    public boolean isCardClickable() {
        return true;
    }

    @Override
    public boolean isConnected() {
        // Read live from the device each time; it is not cached in the row.
        return device.isConnected();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSwitchChecked() {
        return device.isConnected();
    }
}
