/*
 * RecyclerView adapter for credit edit history rows. Each bind fills the row's name and note. It
 * also fills either an infinity sign for unlimited entries or a signed, coloured change plus a
 * remaining-credit line, with the date from CreditHistoryViewHolder.formatTimestamp. The items
 * field is public and is read on each count and bind, so code that replaces it must notify the
 * adapter itself.
 */
package app.credit.history.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;

import app.credit.history.model.EditHistoryItem;
import app.ids.ViewIds;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import sync.elralor.download.AppComponentHolder;

public final class CreditHistoryAdapter extends RecyclerView.Adapter<CreditHistoryViewHolder> {

    /**
     * Starts as Kotlin's empty list, so getItemCount returns 0 until data is assigned.
     */
    public List<EditHistoryItem> items = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CreditHistoryViewHolder creditHistoryViewHolder, int i) {
        if (creditHistoryViewHolder == null) {
            Intrinsics.checkNotNullParameter(creditHistoryViewHolder, "holder");
            throw null;
        }
        // A null entry in the list throws instead of leaving the row blank.
        EditHistoryItem item = this.items.get(i);
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        View itemView = creditHistoryViewHolder.itemView;
        // Unlimited entries show no remaining-credit count, so their update line holds only the
        // formatted date.
        if (item.unlimited) {
            // Unlimited credits are shown as an infinity sign.
            TextView changeView = (TextView) itemView.findViewById(ViewIds.change);
            changeView.setText("\u221e");
            changeView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.fg_text_primary));
            ((TextView) itemView.findViewById(ViewIds.update_text)).setText(creditHistoryViewHolder.formatTimestamp(item));
        } else {
            // The remaining credit count is used twice, to pick the plural form and as the first
            // format argument, and the date is the second argument.
            int change = item.change;
            int colorRes = R.color.credit_modification_decrease;
            String changeText = String.valueOf(change);
            // Only a positive change gets the increase colour and a plus sign, so 5 shows as +5.
            // Zero and negative values keep the decrease colour and plain text, so -3 shows as -3
            // and 0 as 0.
            if (change > 0) {
                colorRes = R.color.credit_modification_increase;
                changeText = "+" + change;
            }
            TextView changeView = (TextView) itemView.findViewById(ViewIds.change);
            changeView.setText(changeText);
            changeView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
            ((TextView) itemView.findViewById(ViewIds.update_text)).setText(itemView.getResources()
                    .getQuantityString(R.plurals.club_dalvomex_credit_remaining_on, item.getRemainingCredits(),
                    Integer.valueOf(item.getRemainingCredits()), creditHistoryViewHolder.formatTimestamp(item)));
        }
        ((AppCompatTextView) itemView.findViewById(ViewIds.name)).setText(item.name);
        ((TextView) itemView.findViewById(ViewIds.note)).setText(item.note);
    }

    @Override
    public CreditHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return new CreditHistoryViewHolder(AppComponentHolder.inflate(viewGroup, R.layout.view_holder_credit_history_item, false, 2));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
