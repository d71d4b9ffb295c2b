package velrato.android.common.structure.presentation.adapter;

/**
 * One row of a delegate-adapter list: its view type picks the delegate, its id identifies it.
 */
public interface ListItem {
    int getViewType();

    long getId();
}
