package velrato.android.ui.activity.presentation.widget.activity.listitem;

/** A row of an activity list that the user can check off (it has a checkbox). */
public interface CheckableViewHolder {
}
