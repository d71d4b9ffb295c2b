/*
 * Error callback that StreamItemBasePresenter.likePost passes to the like request's Single. On
 * failure it shows a short toast saying the like failed. It then puts the presenter's current
 * StreamItem back on the view holder and refreshes the row. Last, it recomputes the likers button
 * through both the holder's presenter and its own.
 */
package app.stream.like;

import android.view.View;
import android.widget.Toast;

import app.stream.model.StreamItem;
import app.stream.viewholder.StreamItemViewHolder;

import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class LikeErrorAction<T> implements Action1
{
    public final StreamItemBasePresenter presenter;

    public LikeErrorAction(final StreamItemBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Object o) {
        final Throwable t = (Throwable)o;
        // The toast needs a Context, so it borrows the one of the row's root view; getView throws
        // if the presenter was never bound.
        final View view = ((StreamItemViewHolder)StreamItemBasePresenter.getView(this.presenter)).itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Toast.makeText(view.getContext(), R.string.social_error_cant_like, 0).show();
        final StreamItemBasePresenter.View presenterView = StreamItemBasePresenter.getView(this.presenter);
        final StreamItem streamItem = StreamItemBasePresenter.getStreamItem(this.presenter);
        final StreamItemViewHolder streamItemViewHolder = (StreamItemViewHolder)presenterView;
        if (streamItem == null) {
            Intrinsics.checkNotNullParameter(streamItem, "streamItem");
            throw null;
        }
        // This redraws the row from whatever entry the presenter holds, the same step
        // onLikesChanged performed before the request.
        streamItemViewHolder.streamItem = streamItem;
        streamItemViewHolder.refresh();
        final StreamItemBasePresenter holderPresenter = streamItemViewHolder.presenter;
        if (holderPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        holderPresenter.updateLikersButton();
        this.presenter.updateLikersButton();
    }
}
