package app.stream.like;

import android.widget.TextView;

import app.navigation.Navigator;
import app.stream.model.StreamItem;
import app.stream.viewholder.StreamItemViewHolder;
import app.stream.likers.StreamItemLikersInteractor;
import app.stream.likers.StreamItemLikeInteractor;
import app.ids.ViewIds;
import sync.elralor.download.AppComponentHolder;

import rx.Single;
import app.api.response.ApiResponse;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Metadata(bv = { 1, 0, 3 }, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u000e\u0018\u00002\u00020\u0001:\u0001)B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u0015\u001a\u00020\u0016J\u0006\u0010\u001d\u001a\u00020\u001cJ\b\u0010\u001e\u001a\u00020\u001cH\u0002J\b\u0010\u001f\u001a\u00020\u001cH\u0002J\u0006\u0010 \u001a\u00020\u001cJ\u0006\u0010!\u001a\u00020\u001cJ\u0006\u0010\"\u001a\u00020\u001cJ\u0006\u0010#\u001a\u00020\u001cJ\u0006\u0010$\u001a\u00020\u001cJ\u0006\u0010%\u001a\u00020\u001cJ\b\u0010&\u001a\u00020\u001cH\u0002J\b\u0010'\u001a\u00020\u001cH\u0002J\b\u0010(\u001a\u00020\u001cH\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006*", d2 = { "Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/presenter/StreamItemBasePresenter;", "", "()V", "likeInteractor", "Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/model/StreamItemLikeInteractor;", "getLikeInteractor", "()Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/model/StreamItemLikeInteractor;", "setLikeInteractor", "(Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/model/StreamItemLikeInteractor;)V", "likersInteractor", "Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/model/StreamItemLikersInteractor;", "getLikersInteractor", "()Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/model/StreamItemLikersInteractor;", "setLikersInteractor", "(Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/model/StreamItemLikersInteractor;)V", "navigator", "Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "getNavigator", "()Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "setNavigator", "(Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;)V", "streamItem", "Ldigifit/android/virtuagym/structure/presentation/widget/stream/model/StreamItem;", "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "view", "Ldigifit/android/virtuagym/structure/presentation/widget/stream/view/viewholder/base/presenter/StreamItemBasePresenter$View;", "bind", "", "commentClicked", "goToUserProfile", "likePost", "onItemClicked", "onLikeClicked", "onLikersClicked", "onLikesChanged", "onProfileClicked", "onUserNameClicked", "setPostedTime", "unlikePost", "updateLikersButton", "View", "app-fitness_cmaRelease" }, k = 1, mv = { 1, 1, 16 })
public final class StreamItemBasePresenter
{
    public Navigator navigator;
    public StreamItemLikeInteractor likeInteractor;
    public StreamItemLikersInteractor likersInteractor;
    public StreamItemBasePresenter.View view;
    public StreamItem streamItem;
    public final CompositeSubscription subscriptions;
    private Subscription likersSubscription;
    
    public StreamItemBasePresenter() {
        this.subscriptions = new CompositeSubscription();
    }
    
    public static final StreamItem getStreamItem(final StreamItemBasePresenter streamItemBasePresenter) {
        final StreamItem streamItem = streamItemBasePresenter.streamItem;
        if (streamItem != null) {
            return streamItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("streamItem");
        throw null;
    }

    public static final StreamItemBasePresenter.View getView(final StreamItemBasePresenter streamItemBasePresenter) {
        final StreamItemBasePresenter.View view = streamItemBasePresenter.view;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
    
    public final void goToUserProfile() {
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        if (streamItem != null) {
            navigator.openUserProfile(streamItem.rentaTor.userId);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("streamItem");
        throw null;
    }

    /** A tap on the row opens the update's detail with its comments. */
    public final void onItemClicked() {
        this.navigator.openSocialDetail(getStreamItem(this), false);
    }

    /** A tap on the row's comment count opens the detail to write a comment. */
    public final void commentClicked() {
        this.navigator.openSocialDetail(getStreamItem(this), true);
    }

    public final void updateLikersButton() {
        if (this.likersSubscription != null) {
            this.subscriptions.remove(this.likersSubscription);
            this.likersSubscription = null;
        }
        boolean hasLikers = false;
        if (streamItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamItem");
            throw null;
        }
        if (streamItem.likesEnabled) {
            final StreamItem streamItem2 = this.streamItem;
            if (streamItem2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                throw null;
            }
            if (streamItem2.rentaTor.likeCount > 0) {
                hasLikers = true;
            }
        }
        if (hasLikers) {
            if (likersInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("likersInteractor");
                throw null;
            }
            final StreamItem obj = this.streamItem;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                throw null;
            }
            final Single<String> likersText = likersInteractor.retrieveLikersText(obj);
            Intrinsics.checkNotNullExpressionValue(likersText, "likersInteractor.retrieveLikersText(streamItem)");
            final Subscription subscription = AppComponentHolder.subscribe(likersText, new Function1() {
                @Override
                public Object invoke(final Object o) {
                    this.invoke((String)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(final String text) {
                    final TextView likers_button = (TextView)((StreamItemViewHolder)getView(StreamItemBasePresenter.this)).itemView.findViewById(ViewIds.likers_button);
                    Intrinsics.checkNotNullExpressionValue(likers_button, "itemView.likers_button");
                    AppComponentHolder.show((android.view.View)likers_button);
                    final StreamItemViewHolder streamItemViewHolder = (StreamItemViewHolder)getView(StreamItemBasePresenter.this);
                    Intrinsics.checkNotNullExpressionValue(text, "it");
                    final TextView likers_button2 = (TextView)streamItemViewHolder.itemView.findViewById(ViewIds.likers_button);
                    Intrinsics.checkNotNullExpressionValue(likers_button2, "itemView.likers_button");
                    likers_button2.setText((CharSequence)text);
                }
            });
            this.likersSubscription = subscription;
            this.subscriptions.add(subscription);
        }
        else {
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            final TextView likers_button = (TextView)((StreamItemViewHolder)view).itemView.findViewById(ViewIds.likers_button);
            Intrinsics.checkNotNullExpressionValue(likers_button, "itemView.likers_button");
            AppComponentHolder.hide((android.view.View)likers_button);
        }
    }
    
    public final void bind(final StreamItemBasePresenter.View view, final StreamItem streamItem) {
        this.view = view;
        this.streamItem = streamItem;
        this.updateLikersButton();
    }

    /** A tap on the like area flips the own like. */
    public final void onLikeClicked() {
        final StreamItem streamItem = getStreamItem(this);
        if (!streamItem.likesEnabled) {
            return;
        }
        if (streamItem.rentaTor.isLiked) {
            this.unlikePost();
        }
        else {
            this.likePost();
        }
    }

    private void likePost() {
        final Single<ApiResponse> like = this.likeInteractor.like(getStreamItem(this));
        this.onLikesChanged();
        this.subscriptions.add(like.subscribe(new LikeSuccessAction(this), new LikeErrorAction(this)));
    }

    private void unlikePost() {
        final Single<ApiResponse> unlike = this.likeInteractor.unlike(getStreamItem(this));
        this.onLikesChanged();
        this.subscriptions.add(unlike.subscribe(new UnlikeSuccessAction(this), new UnlikeErrorAction(this)));
    }

    /** Redraws the row from the presenter's entry after its likes changed. */
    public final void onLikesChanged() {
        final StreamItemViewHolder holder = (StreamItemViewHolder)getView(this);
        holder.streamItem = getStreamItem(this);
        holder.refresh();
    }

    public interface View
    {
    }
}
