package app.home.community.stream;

import java.util.ArrayList;
import java.util.List;

import app.navigation.stream.MessageItemModel;
import app.navigation.stream.StreamItemModel;
import social.update.cache.RentaTor;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The stream's rows: one per update, or a single "no updates yet" row for an empty stream.
 */
public class CommunityStreamMapper {

    public List<ListItem> toListItems(List<RentaTor> updates) {
        List<ListItem> items = new ArrayList<>();
        if (updates.isEmpty()) {
            items.add(new MessageItemModel(R.string.user_profile_socail_updates_no_content));
            return items;
        }
        for (RentaTor update : updates) {
            items.add(new StreamItemModel(update));
        }
        return items;
    }
}
