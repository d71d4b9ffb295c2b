/*
 * Posted to the cover image by ImageHeaderActivity, so it runs after layout, once measured sizes
 * are known. It sets the list's top padding so the first item starts one card spacing above the
 * cover's bottom edge.
 */
package i.a.a.header;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.Intrinsics;

public final class CoverPaddingUpdater implements Runnable  {
    public final ImageHeaderActivity header;


    @Override
    public final void run() {
        ImageView cover_image = (ImageView) this.header._$_findCachedViewById(ViewIds.cover_image);
        Intrinsics.checkNotNullExpressionValue(cover_image, "cover_image");
        float measuredHeight = (float) cover_image.getMeasuredHeight();
        RecyclerView list = (RecyclerView) this.header._$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Example: a 600 px cover, the list top at 100 px and 16 px spacing give 600 - 100 - 16 =
        // 484 px of padding; the int cast drops any fraction.
        float y = measuredHeight - list.getY();
        Resources resources = this.header.getResources();

        int paddingTop = resources.getDimensionPixelSize(R.dimen.workout_card_spacing);
        y -= paddingTop;
        RecyclerView recyclerView = (RecyclerView) this.header._$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        recyclerView.setPadding(recyclerView.getPaddingLeft(), (int) y, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    public CoverPaddingUpdater(ImageHeaderActivity imageHeaderActivity) {
        this.header = imageHeaderActivity;
    }
}
