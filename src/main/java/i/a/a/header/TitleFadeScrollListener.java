/*
 * Fades the screen's toolbar title in as the list scrolls. Each scroll adds dy to the activity's
 * shared scrollOffset. The title's alpha becomes the offset divided by the image title's height,
 * capped at 1, or 0 when the offset is not positive.
 */
package i.a.a.header;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TitleFadeScrollListener extends RecyclerView.OnScrollListener {
    public final ImageHeaderActivity header;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
        super.onScrolled(recyclerView, dx, dy);
        header.scrollOffset = header.scrollOffset + ((float) dy);
        if (header.scrollOffset > 0) {
            TextView toolbar_title = (TextView) this.header._$_findCachedViewById(ViewIds.toolbar_title);
            Intrinsics.checkNotNullExpressionValue(toolbar_title, "toolbar_title");
            float offset = header.scrollOffset;
            TextView image_title = (TextView) this.header._$_findCachedViewById(ViewIds.image_title);
            Intrinsics.checkNotNullExpressionValue(image_title, "image_title");
            // Example: with an 80 px image title, an offset of 40 gives alpha 0.5 and 120 caps at
            // 1; a zero height makes the float division infinite, which also caps at 1.
            float min = Math.min(1.0f, offset / ((float) image_title.getHeight()));
            toolbar_title.setAlpha(min);
            return;
        }
        // An offset of 0 or below, as when the list is scrolled back to its start, hides the
        // toolbar title completely.
        TextView toolbar_title2 = (TextView) this.header._$_findCachedViewById(ViewIds.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(toolbar_title2, "toolbar_title");
        toolbar_title2.setAlpha(0.0f);
    }

    public TitleFadeScrollListener(ImageHeaderActivity imageHeaderActivity) {
        this.header = imageHeaderActivity;
    }
}
