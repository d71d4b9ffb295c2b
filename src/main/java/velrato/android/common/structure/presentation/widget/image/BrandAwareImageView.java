package velrato.android.common.structure.presentation.widget.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import sync.elralor.download.AppComponentHolder;

/**
 * An icon tinted in the club's accent colour (e.g. a card's chevron and overflow menu).
 */
public class BrandAwareImageView extends AppCompatImageView {

    public BrandAwareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(AppComponentHolder.getAppGraph().accentColor().getColor()));
        }
    }
}
