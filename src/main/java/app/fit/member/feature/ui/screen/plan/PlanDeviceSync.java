/*
 * Holds only a public DeviceDataHandler reference, and no methods act on it.
 */
package app.fit.member.feature.ui.screen.plan;

import app.fit.connect.domain.integration.fitness.device.data.DeviceDataHandler;

public class PlanDeviceSync {
    public DeviceDataHandler dataHandler;
}
