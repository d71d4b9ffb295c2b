/*
 * A plain ProgressBar under its own name, with the two constructors used from code and by layout
 * inflation; it adds no behaviour.
 */
package velrato.android.common.structure.presentation.widget.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning loader shown while a screen loads.
 */
public class BrandAwareLoader extends ProgressBar {

    public BrandAwareLoader(Context context) {
        super(context);
    }

    public BrandAwareLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
