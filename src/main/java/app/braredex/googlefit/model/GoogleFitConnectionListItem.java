/*
 * Describes the single Google Fit row of the connections list, using fixed title, description and
 * icon resources. The linked state is captured once in the constructor, so the row keeps the state
 * it had when the list was built until the list is rebuilt. It carries no Device, and both
 * isConnected and isSwitchChecked report the same captured flag.
 */
package app.braredex.googlefit.model;

import app.braredex.model.ConnectionListItem;
import app.device.Device;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The Google Fit row of the connection overview; its switch shows whether the link is on.
 */
public class GoogleFitConnectionListItem implements ConnectionListItem {
    /**
     * 1 sets this row apart from the device rows, whose list type is 0.
     */
    public static final int LIST_TYPE = 1;

    public final boolean connected;

    public GoogleFitConnectionListItem(boolean connected) {
        this.connected = connected;
    }

    @Override
    public Device getDevice() {
        // No Device backs this row, so callers must handle null.
        return null;
    }

    @Override
    public int getDescriptionResId() {
        return R.string.google_fit_description_v2;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_connection_link;
    }

    @Override
    public int getListType() {
        return LIST_TYPE;
    }

    @Override
    public int getPriority() {
        // Fixed at 100, which is above the 0 to 3 positions that the device rows get.
        return 100;
    }

    @Override
    public int getTitleResId() {
        return R.string.google_fit_name;
    }

    @Override
    public boolean isCardClickable() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSwitchChecked() {
        return connected;
    }
}
