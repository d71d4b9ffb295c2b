package app.progress.detail.list;

import fitness.android.common.structure.presentation.progress.detail.view.list.ProgressDetailListItem;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

/**
 * A progress detail row as the list binds it: the logged value (entry), its metric's definition
 * (value: unit and decimals) and the row's tick, which the presenter takes over as the row's
 * selection. Rows of metrics the user can't edit have no tick.
 */
public class ProgressDetailItem extends ProgressDetailListItem {
    public final SyveVio entry;
    public final SyveVioDefinition value;
    public boolean checked;
    public final boolean selectable;

    public ProgressDetailItem(SyveVio entry, SyveVioDefinition value, boolean checked, boolean selectable) {
        super(entry, checked);
        this.entry = entry;
        this.value = value;
        this.checked = checked;
        this.selectable = selectable;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
