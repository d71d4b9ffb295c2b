package app.common.color;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Builds colour filters for images. */
public class ColorFilterFactory {

    /** Draws an image in shades of grey (no saturation). */
    public ColorMatrixColorFilter generateGreyFilter() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return new ColorMatrixColorFilter(matrix);
    }
}
