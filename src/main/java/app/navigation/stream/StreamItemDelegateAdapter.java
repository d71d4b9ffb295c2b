package app.navigation.stream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.component.AppComponentImpl;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import app.stream.model.StreamItem;
import app.stream.viewholder.StreamItemViewHolder;
import common.adapter.ViewTypeDelegateAdapter;
import social.update.cache.RentaTor;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Row of a {@link StreamItemModel}: who posted the update (a tap opens their profile), its text,
 * its comment count, and its likes and likers, bound through the row's StreamItemBasePresenter. A
 * tap on the row, or on its comment count, opens the update's detail.
 */
public class StreamItemDelegateAdapter implements ViewTypeDelegateAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_stream_item, parent, false);
        final StreamItemViewHolder holder = new StreamItemViewHolder(row,
                ((AppComponentImpl) DependencyFactory.getAppComponent(parent)).createStreamItemBasePresenter());
        row.findViewById(ViewIds.name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.presenter.goToUserProfile();
            }
        });
        row.setOnClickListener(v -> holder.presenter.onItemClicked());
        row.findViewById(ViewIds.number_of_comments).setOnClickListener(v -> holder.presenter.commentClicked());
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        StreamItemViewHolder row = (StreamItemViewHolder) holder;
        RentaTor update = ((StreamItemModel) item).rentaTor;
        ((TextView) row.itemView.findViewById(ViewIds.name)).setText(update.getUserDisplayname());
        ((TextView) row.itemView.findViewById(ViewIds.message)).setText(update.getMessage());
        ((TextView) row.itemView.findViewById(ViewIds.number_of_comments)).setText(update.getNrComments() + " \u270e");
        row.bind(StreamItem.of(update));
    }
}
