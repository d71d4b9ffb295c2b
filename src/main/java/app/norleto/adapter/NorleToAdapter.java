/*
 * Adapts the coach finder's rows to a RecyclerView. setItems compares the old and new lists by
 * coach profile through CoachItemDiffCallback, keeps a copy of the new list and notifies only the
 * changed positions. Each ViewHolder fills in the coach's name, job title and picture. A tap on
 * the picture holder goes to a CoachPictureClickListener built around the holder, which can reach
 * the holder's current item and listener.
 */
package app.norleto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;

import app.ids.ViewIds;
import app.norleto.model.NorleToItem;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the coach finder: picture, name and job title of each coach.
 */
public class NorleToAdapter extends RecyclerView.Adapter<NorleToAdapter.ViewHolder> {

    /** Whoever shows the list; the row clicks reach it through the holder. */
    public interface Listener {
    }

    /**
     * Passed to every ViewHolder at creation, so it must be set before any row is created.
     */
    public final Listener listener;
    public List<NorleToItem> items = new ArrayList<>();
    private final CoachItemDiffCallback diffCallback = new CoachItemDiffCallback();

    public NorleToAdapter(Listener listener) {
        this.listener = listener;
    }

    /** Replaces the rows; only rows whose coach changed are rebound. */
    public void setItems(final List<NorleToItem> newItems) {
        // Keeps the current list because the diff callback below compares against it after the
        // field is replaced.
        final List<NorleToItem> oldItems = items;
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Rows are matched and compared by their CoachProfile, not by the NorleToItem
                // wrappers, so a fresh wrapper around the same coach counts as the same row.
                return diffCallback.areItemsTheSame(oldItems.get(oldPosition).profile, newItems.get(newPosition).profile);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldItems.get(oldPosition).profile, newItems.get(newPosition).profile);
            }
        });
        // Stores a copy, so later changes to the caller's list don't alter the rows without a
        // diff. It is stored before dispatchUpdatesTo because the notify calls can rebind rows,
        // which read items.
        items = new ArrayList<>(newItems);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_coach_finder_item, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final Listener listener;
        /**
         * Set on every bind because holders are recycled; the picture click listener reads the
         * coach from here at click time.
         */
        public NorleToItem item;

        public ViewHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
            // Attached once per holder rather than per bind. Because it gets the holder itself, a
            // recycled row still reports its current coach.
            itemView.findViewById(ViewIds.coach_picture_holder).setOnClickListener(new CoachPictureClickListener(this));
        }

        public void bind(NorleToItem item) {
            this.item = item;
            ((TextView) itemView.findViewById(ViewIds.coach_name)).setText(item.profile.fullName);
            ((TextView) itemView.findViewById(ViewIds.coach_profession)).setText(item.profile.jobTitle);
            ImageView picture = (ImageView) itemView.findViewById(ViewIds.coach_picture);
            // Reset before anything else so a recycled row never keeps the previous coach's
            // picture, whether or not this coach has a thumbnail.
            picture.setImageResource(R.drawable.coach_picture_placeholder);
            // A null or empty thumbId skips loading, leaving the placeholder in place.
            if (item.profile.thumbId != null && !item.profile.thumbId.isEmpty()) {
                new ImageLoader(itemView.getContext()).load(item.profile.thumbId, ImageSize.COACH_HOME_THUMB_220_220)
                        .placeholder(R.drawable.coach_picture_placeholder).centerCrop().into(picture);
            }
        }
    }
}
