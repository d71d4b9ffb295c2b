/*
 * Rx callback that, for each (current, next) playlist pair, loads the next item's activity info
 * through the presenter's interactor and hands the result to a PlaybackTitleUpdater built from the
 * same pair. The load is keyed by the activity's local id and its definition id. The resulting
 * subscription is added to the presenter's subscriptions.
 */
package app.player.retrieve;

import android.util.Pair;

import app.model.activity.ActivityInfo;
import app.player.playlist.PlaylistItem;
import app.player.presenter.ActivityPlayerInteractor;
import sync.elralor.download.AppComponentHolder;

import rx.Single;
import rx.Subscription;
import rx.functions.Action1;

public final class PlaylistItemSubscriber<T> implements Action1 {
    public final ActivityPlayerPresenter presenter;

    public PlaylistItemSubscriber(ActivityPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        Pair pair = (Pair) o;
        PlaybackTitleUpdater titleUpdater = new PlaybackTitleUpdater<>(this, pair);
        ActivityInfo activityInfo = ((PlaylistItem) pair.second).activityInfo;
        // getLocalId returns a boxed Long, so the unboxing below throws NullPointerException when
        // the activity has no local id.
        Long localId = activityInfo.activity.getLocalId();
        long remoteId = activityInfo.definition.id;
        ActivityPlayerInteractor interactor = this.presenter.getInteractor();
        Single activityInfoSingle = interactor.getActivityInfo(localId.longValue(), remoteId);
        Subscription activityInfoSubscription = AppComponentHolder.subscribeWith(activityInfoSingle, titleUpdater);
        ActivityPlayerPresenter.subscriptions(this.presenter).add(activityInfoSubscription);
    }
}
