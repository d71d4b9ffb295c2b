/*
 * Exposes two generated drawable ids as constants, and the private constructor keeps this holder
 * from being instantiated.
 */
package app.resources.ids;

import velrato.android.virtuagym.pro.exerk.R;

/** Placeholder thumbnails of activity rows. */
public final class DrawableResources {
    public static final int ic_activity_default_thumb_cardio = R.drawable.ic_activity_default_thumb_cardio;
    public static final int ic_activity_default_thumb_strength = R.drawable.ic_activity_default_thumb_strength;

    private DrawableResources() {
    }
}
