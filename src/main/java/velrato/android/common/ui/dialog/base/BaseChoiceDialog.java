package velrato.android.common.ui.dialog.base;

import android.content.Context;

/**
 * Content dialog that also offers a negative button once negativeButtonText is set.
 */
public abstract class BaseChoiceDialog extends BaseContentDialog {
    public CharSequence negativeButtonText;

    public BaseChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getNegativeButtonText() {
        return negativeButtonText;
    }
}
