/*
 * Adds a top offset to every row but the first, converting the dp gap to pixels with the screen
 * density on each call.
 */
package velrato.android.common.structure.presentation.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of the given number of dp between the rows of a vertical list. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacingDp;

    public SpacingItemDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no gap, and neither does a view whose adapter position is unknown
        // (NO_POSITION, -1).
        if (position > 0) {
            outRect.top = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
        }
    }
}
