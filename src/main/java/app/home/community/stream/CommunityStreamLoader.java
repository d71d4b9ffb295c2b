package app.home.community.stream;

import java.util.ArrayList;
import java.util.List;

import app.android.common.core.domain.AppUtils;
import app.stream.model.StreamItem;
import social.update.cache.RentaTor;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * The pages of the community stream loaded so far, as rows. A page shorter than asked for is the
 * last one.
 */
public class CommunityStreamLoader {

    public CommunityStreamMapper streamMapper;
    public AppUtils appUtils;

    private final List<RentaTor> updates = new ArrayList<>();
    private boolean loaded;
    private boolean complete;

    public void setStreamMapper(CommunityStreamMapper streamMapper) {
        this.streamMapper = streamMapper;
    }

    public void setAppUtils(AppUtils appUtils) {
        this.appUtils = appUtils;
    }

    /** False when the device has no connection, so no page can be asked for. */
    public boolean isOnline() {
        return new NetworkDetector(appUtils.context).isConnected();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isComplete() {
        return complete;
    }

    public int size() {
        return updates.size();
    }

    /** The page after the ones loaded, for pages of {@code pageSize}. */
    public int nextPage(int pageSize) {
        return updates.size() / pageSize + 1;
    }

    /** The stream from its first update again, e.g. after a refresh. */
    public List<ListItem> replace(List<RentaTor> page, int asked) {
        updates.clear();
        return append(page, asked);
    }

    public List<ListItem> append(List<RentaTor> page, int asked) {
        updates.addAll(page);
        loaded = true;
        complete = page.size() < asked;
        return getItems();
    }

    /** Takes over the likes and comments that a detail screen changed on one of the stream's updates. */
    public List<ListItem> update(StreamItem streamItem) {
        for (RentaTor update : updates) {
            if (update.getUpdateId() == streamItem.rentaTor.id) {
                update.setNrLikes(streamItem.rentaTor.likeCount);
                update.setUserLiked(streamItem.rentaTor.isLiked);
                update.setNrComments(streamItem.rentaTor.commentCount);
            }
        }
        return getItems();
    }

    public List<ListItem> getItems() {
        return streamMapper.toListItems(updates);
    }
}
