package app.data.image;

import android.graphics.Bitmap;

/**
 * Scales pictures down before they are uploaded.
 */
public class BitmapResizer {

    /**
     * The bitmap scaled to fit within maxWidth x maxHeight, keeping its aspect ratio. A bitmap that
     * already fits is returned as it is; it is never scaled up.
     */
    public Bitmap resize(Bitmap bitmap, float maxWidth, float maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(maxWidth / width, maxHeight / height);
        if (scale >= 1f) {
            return bitmap;
        }
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
