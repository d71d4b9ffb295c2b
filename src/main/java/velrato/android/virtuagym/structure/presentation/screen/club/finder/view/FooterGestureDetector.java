package velrato.android.virtuagym.structure.presentation.screen.club.finder.view;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Reads taps and drags on the club finder's list footer.
 */
public class FooterGestureDetector extends GestureDetector {

    public FooterGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }
}
