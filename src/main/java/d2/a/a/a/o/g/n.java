/*
 * Holds an app icon's hash, resource ID and pixel width and height, and builds one by reading only
 * the bounds of the app icon's resource.
 */
package d2.a.a.a.o.g;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

public class n {
    public final String a;
    public final int b;
    public final int c;
    public final int d;

    public n(String hash, int resourceId, int width, int height) {
        a = hash;
        b = resourceId;
        c = width;
        d = height;
    }

    /**
     * Returns null when iconHash is null or when any step throws. On failure an error is logged
     * through Log.e only if the Fabric logger allows level 6.
     */
    public static n a(Context context, String iconHash) {
        try {
            if (iconHash != null) {
                int iconResourceId = io.fabric.sdk.android.services.common.CommonUtils.getAppIconResourceId(context);
                io.fabric.sdk.android.Logger logger = io.fabric.sdk.android.Fabric.getLogger();
                // the message is built, but only the debug level is checked
                String message = "App icon resource ID is " + iconResourceId;
                logger.isLoggable("Fabric", 3);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeResource fills outWidth and outHeight without
                // allocating pixels, so the returned bitmap is null and is ignored.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), iconResourceId, options);
                return new n(iconHash, iconResourceId, options.outWidth, options.outHeight);
            }
        } catch (Exception e) {
            if (io.fabric.sdk.android.Fabric.getLogger().isLoggable("Fabric", 6)) {
                Log.e("Fabric", "Failed to load icon", e);
            }
        }
        return null;
    }
}
