/*
 * Holds one credit history row and formats an entry's date for display.
 */
package app.credit.history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.credit.history.model.EditHistoryItem;
import app.data.common.ApiClientHelper;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;

public final class CreditHistoryViewHolder extends RecyclerView.ViewHolder {

    public CreditHistoryViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }

    public final String formatTimestamp(EditHistoryItem editHistoryItem) {
        // Style 3 is DateFormat.SHORT, so the date is formatted in the short numeric style of the
        // supported locale. A new formatter is built on every call.
        DateFormat dateInstance = DateFormat.getDateInstance(3, ApiClientHelper.getSupportedLocale());
        String format = dateInstance.format(editHistoryItem.timestamp.getDate());
        // The entry's timestamp must be non-null, or reading its date throws before formatting.
        Intrinsics.checkNotNullExpressionValue(format, "dateInstance.format(item.timestamp.date)");
        return format;
    }
}
