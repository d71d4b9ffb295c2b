/*
 * Describes one row of the connection list for the presenter and view: a nullable Device plus int
 * and boolean values that the view renders.
 */
package app.braredex.model;

import androidx.annotation.Nullable;

import app.device.Device;

public interface ConnectionListItem {
    @Nullable
    Device getDevice();

    int getDescriptionResId();

    int getIconResId();

    int getListType();

    int getPriority();

    int getTitleResId();

    boolean isCardClickable();

    boolean isConnected();

    boolean isEnabled();

    boolean isSwitchChecked();
}
