/*
 * Wraps one logged value as a list row with a mutable ticked flag; the row id is the value's id,
 * and all rows share one view type.
 */
package fitness.android.common.structure.presentation.progress.detail.view.list;

import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * One logged value in the progress detail list, ticked or not.
 */
public class ProgressDetailListItem implements ListItem {
    public final SyveVio syveVio;
    public boolean selected;

    public ProgressDetailListItem(SyveVio syveVio, boolean selected) {
        this.syveVio = syveVio;
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        // The only view type these rows use.
        return 0;
    }

    @Override
    public long getId() {
        return syveVio.id;
    }
}
