/*
 * Holds an Android Context in a public field and declares no methods.
 */
package app.android.common.core.presentation.permission;

import android.content.Context;

public class PermissionHelper {
    public Context context;
}
