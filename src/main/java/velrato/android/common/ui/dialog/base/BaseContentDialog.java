package velrato.android.common.ui.dialog.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseDialog whose content comes from a layout resource, bound once it is shown.
 */
public abstract class BaseContentDialog extends BaseDialog {

    public BaseContentDialog(Context context) {
        super(context);
    }

    public abstract int getContentLayoutResId();

    /** Fills the inflated content views. */
    public abstract void bindContentView();

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getContentLayoutResId(), parent, true);
    }

    @Override
    protected void onViewsCreated() {
        bindContentView();
    }
}
