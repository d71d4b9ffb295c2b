package app.navigation.stream;

import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * A row of a stream that shows one message (a string resource) instead of updates, e.g. "no
 * updates yet".
 */
public class MessageItemModel implements ListItem {

    public static final int VIEW_TYPE = 2;

    public final int messageResId;

    public MessageItemModel(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public long getId() {
        return messageResId;
    }
}
