// Stand-in for Fabric's CommonUtils (io.fabric.sdk.android.services.common.CommonUtils): the one helper the tree's Fabric settings classes call.
package io.fabric.sdk.android.services.common;

import android.content.Context;

public class CommonUtils {

    /** The application's icon resource id from its manifest (0 when it has none). */
    public static int getAppIconResourceId(Context context) {
        return context.getApplicationContext().getApplicationInfo().icon;
    }
}
