package velrato.android.common.structure.presentation.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import sync.elralor.download.AppComponentHolder;

/**
 * Text in the club's accent colour (e.g. a card's top action).
 */
public class BrandAwareTextView extends AppCompatTextView {

    public BrandAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTextColor(AppComponentHolder.getAppGraph().accentColor().getColor());
        }
    }
}
