package app.stream.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.stream.like.StreamItemBasePresenter;
import app.stream.model.StreamItem;

/**
 * Row of a social stream: the like count and the own like, and the likers label that its
 * presenter fills. The like area sends taps to the presenter.
 */
public class StreamItemViewHolder extends RecyclerView.ViewHolder implements StreamItemBasePresenter.View {

    public StreamItem streamItem;
    public StreamItemBasePresenter presenter;

    public StreamItemViewHolder(View itemView, StreamItemBasePresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        View likeArea = itemView.findViewById(ViewIds.like_touch_area);
        if (likeArea != null) {
            likeArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StreamItemViewHolder.this.presenter.onLikeClicked();
                }
            });
        }
    }

    public void bind(StreamItem streamItem) {
        this.streamItem = streamItem;
        refresh();
        presenter.bind(this, streamItem);
    }

    /** Redraws the like count and the own like from {@link #streamItem}. */
    public void refresh() {
        TextView count = itemView.findViewById(ViewIds.number_of_likes);
        if (count != null) {
            count.setText(String.valueOf(streamItem.rentaTor.likeCount));
        }
        View icon = itemView.findViewById(ViewIds.like_icon);
        if (icon != null) {
            icon.setSelected(streamItem.rentaTor.isLiked);
        }
        View likeArea = itemView.findViewById(ViewIds.like_touch_area);
        if (likeArea != null) {
            likeArea.setVisibility(streamItem.likesEnabled ? View.VISIBLE : View.GONE);
        }
    }
}
