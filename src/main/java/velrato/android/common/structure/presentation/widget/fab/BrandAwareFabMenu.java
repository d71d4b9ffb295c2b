/*
 * Stacks its children in a vertical, end-aligned column and treats the last child as the toggle.
 * After inflation it wires the toggle to switch between expand and collapse and starts collapsed.
 * expand and collapse set the visibility of every child but the last and keep the expanded flag in
 * step.
 */
package velrato.android.common.structure.presentation.widget.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of floating actions: the last child is the brand-coloured toggle, the children above
 * it are the menu items, shown only while the menu is expanded.
 */
public class BrandAwareFabMenu extends LinearLayout {

    private boolean expanded;

    public BrandAwareFabMenu(Context context) {
        this(context, null);
    }

    public BrandAwareFabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The toggle is wired only once, at inflation; children added later are not rewired.
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View toggle) {
                    if (expanded) {
                        collapse();
                    } else {
                        expand();
                    }
                }
            });
        }
        // Runs even with no children; the loop then does nothing.
        collapse();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setItemsVisibility(VISIBLE);
        expanded = true;
    }

    public void collapse() {
        setItemsVisibility(GONE);
        expanded = false;
    }

    private void setItemsVisibility(int visibility) {
        // Stops before the last child, so the toggle always stays visible.
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
