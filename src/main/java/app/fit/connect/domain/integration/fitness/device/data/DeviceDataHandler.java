/*
 * Holds a date formatter and a permission checker in public fields, both null until assigned from
 * outside.
 */
package app.fit.connect.domain.integration.fitness.device.data;

import app.fit.common.structure.domain.permission.PermissionChecker;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public class DeviceDataHandler {
    public DateFormatter dateFormatter;
    public PermissionChecker permissionChecker;
}
