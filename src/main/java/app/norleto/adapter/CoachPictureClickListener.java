/*
 * Click handler for a coach row's picture. It reads the row's item and profile from the
 * ViewHolder, finds the coach_picture_holder layout inside the row view, and hands both, with the
 * presenter's pictureId, to the presenter's view to show the picture. The presenter is reached
 * through the listener stored on the holder, via its activity. A missing item, profile or
 * presenter view each ends in an exception instead of a silent no-op.
 */
package app.norleto.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import app.norleto.model.NorleToItem;
import app.norleto.presenter.NorleToPresenter;
import app.ids.ViewIds;

import coach.profile.CoachProfile;

import kotlin.jvm.internal.Intrinsics;

public final class CoachPictureClickListener implements View.OnClickListener {
    public final NorleToAdapter.ViewHolder holder;

    public final void onClick(View view) {
        NorleToAdapter.ViewHolder viewHolder = this.holder;
        NorleToAdapter.Listener listener = viewHolder.listener;
        NorleToItem norleToItem = viewHolder.item;
        if (norleToItem != null) {
            CoachProfile coachProfile = norleToItem.profile;
            View view2 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            // The clicked view argument is not used; the anchor layout is always found inside
            // holder.itemView.
            RelativeLayout relativeLayout = (RelativeLayout) view2.findViewById(ViewIds.coach_picture_holder);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "itemView.coach_picture_holder");
            if (coachProfile != null) {
                // The listener must be a NorleToActivityHolder, or this cast fails.
                NorleToPresenter presenter = ((NorleToActivityHolder) listener).activity.getPresenter();
                NorleToPresenter.View view3 = presenter.view;
                if (view3 != null) {
                    view3.showCoachPicture(coachProfile, relativeLayout, presenter.pictureId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "item");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public CoachPictureClickListener(NorleToAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
