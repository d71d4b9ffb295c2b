/*
 * Holds one row of the club finder list: bind writes the club's name and city into the row and
 * sets a click that posts ClubFinderListItemClicked on the bus.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderBus;

/**
 * Shows a club's name and city; a tap picks the club.
 */
public class ClubFinderListItemViewHolder extends RecyclerView.ViewHolder {

    public ClubFinderListItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final ClubFinderListItem item) {
        ((TextView) itemView.findViewById(R.id.club_name)).setText(item.jsonModel.name);
        ((TextView) itemView.findViewById(R.id.club_location)).setText(item.jsonModel.city);
        // The listener is replaced on each bind, so a recycled row posts the club it shows now.
        itemView.setOnClickListener(v -> new ClubFinderBus().post(new ClubFinderListItemClicked(item.jsonModel)));
    }
}
