/*
 * Two static overloads, picked by the argument's type, store a built user details object or image
 * loader straight into the matching public field of an ImageHeaderActivity.
 */
package app.inject;

import i.a.a.header.ImageHeaderActivity;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;

/**
 * Hands a screen the objects its graph built for it.
 */
public final class CollectionUtils {

    public static void attach(ImageHeaderActivity activity, UserDetails userDetails) {
        activity.userDetails = userDetails;
    }

    public static void attach(ImageHeaderActivity activity, ImageLoader imageLoader) {
        activity.imageLoader = imageLoader;
    }
}
