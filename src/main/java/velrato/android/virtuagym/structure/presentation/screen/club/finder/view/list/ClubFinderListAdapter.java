/*
 * Backs the club finder's RecyclerView with a list of ClubFinderListItem, inflating
 * item_club_finder for each row and letting the view holder fill it.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * The clubs of the club finder's list.
 */
public class ClubFinderListAdapter extends RecyclerView.Adapter<ClubFinderListItemViewHolder> {

    private final List<ClubFinderListItem> items = new ArrayList<>();

    /**
     * Copies the clubs into the adapter's own list, so later changes to the caller's list do not
     * reach it; an empty list clears the rows.
     */
    public void setItems(List<ClubFinderListItem> clubs) {
        items.clear();
        items.addAll(clubs);
        // Redraws every row, since no finer change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public ClubFinderListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return new ClubFinderListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_finder, parent, false));
    }

    @Override
    public void onBindViewHolder(ClubFinderListItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
