/*
 * Holds a DeviceConnector and a PermissionChecker in public fields with no methods. Both stay null
 * until callers assign them.
 */
package app.fit.connect.domain.integration.fitness.device.sync.task;

import app.fit.common.structure.domain.permission.PermissionChecker;
import app.fit.connect.domain.integration.fitness.device.model.DeviceConnector;

public class DeviceSyncTask {
    public DeviceConnector deviceConnector;
    public PermissionChecker permissionChecker;
}
