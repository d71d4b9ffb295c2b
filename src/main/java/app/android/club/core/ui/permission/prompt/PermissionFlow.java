/*
 * Holds the activity, a Context and a PermissionRequester in public fields, all assigned from
 * outside; it declares no methods.
 */
package app.android.club.core.ui.permission.prompt;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import velrato.android.common.structure.presentation.permission.PermissionRequester;

public class PermissionFlow {
    public FragmentActivity activity;
    public Context context;
    public PermissionRequester permissionRequester;
}
