package app.navigation.stream;

import social.update.cache.RentaTor;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * A row of a stream holding one social update.
 */
public class StreamItemModel implements ListItem {

    public static final int VIEW_TYPE = 3;

    public final RentaTor rentaTor;

    public StreamItemModel(RentaTor rentaTor) {
        this.rentaTor = rentaTor;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * The row's stable id: the stored row's id, or for an update straight from the server (id 0)
     * its remote update id, so server rows don't share one id in the list.
     */
    @Override
    public long getId() {
        return rentaTor.getId() > 0 ? rentaTor.getId() : -rentaTor.getUpdateId();
    }
}
