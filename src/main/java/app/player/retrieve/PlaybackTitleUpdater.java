/*
 * Rx callback that receives the loaded ActivityInfo for the next playlist item and updates the
 * player's "up next" display. PlaylistItemSubscriber creates it with a (current item, next item)
 * pair. It stores the info on the next item, binds and retitles the presenter, publishes an
 * activity item's position on the player bus, and takes the rest period from the current item. It
 * then picks one of two title and subtitle forms and passes them, with the rest period, to
 * updateNextPlaylistItem.
 */
package app.player.retrieve;

import android.text.format.DateUtils;
import android.util.Pair;

import app.model.activity.ActivityInfo;
import app.common.base.domain.model.time.Duration;
import app.player.playlist.ActivityPlaylistItem;
import app.player.playlist.ActivityPlayerBus;
import app.player.playlist.PlaylistItem;
import app.player.playlist.RestPlaylistItem;
import app.player.presenter.RestPeriodInteractor;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.pro.exerk.R;

import rx.functions.Action1;

public final class PlaybackTitleUpdater<T> implements Action1 {

    public final Pair playlistPair;
    public final PlaylistItemSubscriber retrieveSubscriber;

    public PlaybackTitleUpdater(PlaylistItemSubscriber subscriber, Pair pair) {
        this.retrieveSubscriber = subscriber;
        this.playlistPair = pair;
    }

    @Override
    public void call(Object o) {
        ActivityInfo activityInfo = (ActivityInfo) o;
        Pair pair = this.playlistPair;
        PlaylistItem currentPlaylistItem = (PlaylistItem) pair.first;
        PlaylistItem nextPlaylistItem = (PlaylistItem) pair.second;
        // The branches below read the info back from the item, so this assignment has to come
        // first.
        nextPlaylistItem.activityInfo = activityInfo;
        ActivityPlayerPresenter presenter = this.retrieveSubscriber.presenter;
        ActivityPlayerPresenter.bindActivityInfo(presenter, activityInfo);
        ActivityPlayerPresenter.refreshTitle(presenter, activityInfo);
        boolean isActivityItem = nextPlaylistItem instanceof ActivityPlaylistItem;
        if (isActivityItem) {
            ActivityPlayerBus activityPlayerBus = presenter.activityPlayerBus;
            activityPlayerBus.publish(((ActivityPlaylistItem) nextPlaylistItem).itemPosition);
        }
        RestPeriodInteractor restPeriodInteractor = presenter.playerRestPeriodInteractor;
        // The rest period comes from the current item, not from the one coming up.
        int restPeriod = restPeriodInteractor.getRestPeriod(currentPlaylistItem);
        if (isActivityItem) {
            ActivityPlaylistItem activityPlaylistItem = (ActivityPlaylistItem) nextPlaylistItem;
            int itemPosition = activityPlaylistItem.itemPosition;
            // A following set of the same exercise is announced with its ordinal
            if (itemPosition > 0) {
                ActivityInfo nextActivity = activityPlaylistItem.activityInfo;
                ResourceRetriever resourceRetriever = presenter.resourceRetriever;
                String[] stringArray = ((ResourceRetrieverImpl) resourceRetriever).getResources().getStringArray(R.array.ordinals);
                // The ordinals array is indexed directly by position, so it needs more entries
                // than the highest set position. For example, position 2 picks the third entry.
                String ordinal = stringArray[itemPosition];
                ResourceRetriever ordinalRetriever = presenter.resourceRetriever;
                String title = ((ResourceRetrieverImpl) ordinalRetriever).formatString(R.string.next_exercise_next_set, ordinal);
                String subtitle = presenter.buildSubtitle(nextActivity, itemPosition);
                presenter.updateNextPlaylistItem(nextActivity, restPeriod, title, subtitle);
                // Returning here skips the generic "upcoming" title below.
                return;
            }
        }
        // Reached for activity items at position 0, for rest items and for any other item type.
        // The title is the generic upcoming text, and the subtitle starts with the activity name.
        ResourceRetriever resourceRetriever = presenter.resourceRetriever;
        String title = ((ResourceRetrieverImpl) resourceRetriever).getString(R.string.workout_pause_upcoming);
        ActivityInfo nextActivity = nextPlaylistItem.activityInfo;
        String subtitle = nextActivity.definition.name;
        // An activity item at position 0 appends the presenter's subtitle built for that position.
        if (isActivityItem) {
            int itemPosition = ((ActivityPlaylistItem) nextPlaylistItem).itemPosition;
            subtitle = subtitle + " " + presenter.buildSubtitle(nextActivity, itemPosition);
        } else if (nextPlaylistItem instanceof RestPlaylistItem) {
            Duration duration = nextActivity.activity.duration;
            int seconds = duration.getSeconds();
            // Rest items show their duration as elapsed time. For example, 90 seconds formats as
            // "01:30".
            subtitle = subtitle + " " + DateUtils.formatElapsedTime(seconds);
        }
        presenter.updateNextPlaylistItem(nextActivity, restPeriod, title, subtitle);
    }
}
