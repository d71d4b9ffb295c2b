package app.permission;

import android.content.pm.PackageManager;

/**
 * The answer to one runtime permission request.
 */
public final class PermissionResult {
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionResult(String[] permissions, int[] grantResults) {
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    /** True when every requested permission was granted; an empty (interrupted) answer is not. */
    public boolean isGranted() {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
