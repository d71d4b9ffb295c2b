package app.player.retrieve;

import android.util.Pair;

import app.activity.db.Activity2;
import app.model.activity.ActivityInfo;
import app.player.playlist.ActivityPlayerBus;
import app.player.playlist.PlaylistItem;
import app.player.presenter.ActivityPlayerInteractor;
import app.player.presenter.RestPeriodInteractor;
import app.resources.ResourceRetriever;
import app.sets.SetEntry;

import rx.subscriptions.CompositeSubscription;

/**
 * The activity player's screen logic: the activity being played, its data saved as it changes, and
 * the "next up" texts shown during the pause before the next playlist item.
 */
public class ActivityPlayerPresenter {

    /** What the player screen shows. */
    public interface View {
        void showTitle(String title);

        /** The pause before the next item: its title, subtitle and the rest in seconds. */
        void showNextUp(ActivityInfo next, int restPeriod, String title, String subtitle);
    }

    public View view;
    public ActivityPlayerInteractor interactor;
    public ActivityPlayerBus activityPlayerBus;
    public RestPeriodInteractor playerRestPeriodInteractor;
    public ResourceRetriever resourceRetriever;
    /** The activity currently played. */
    public ActivityInfo activityInfo;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ActivityPlayerInteractor getInteractor() {
        return interactor;
    }

    /** The playlist moves on from current to next: the next item's info is read and announced. */
    public void onNextPlaylistItem(PlaylistItem current, PlaylistItem next) {
        new PlaylistItemSubscriber<>(this).call(new Pair<>(current, next));
    }

    /** The played activity's data changed (sets, duration...): it is stored and shown. */
    public void onActivityInfoChanged(ActivityInfo changed) {
        new ActivityInfoSaver<>(this).call(changed);
    }

    public void onDestroy() {
        subscriptions.clear();
    }

    public static void bindActivityInfo(ActivityPlayerPresenter presenter, ActivityInfo activityInfo) {
        presenter.activityInfo = activityInfo;
    }

    public static void refreshTitle(ActivityPlayerPresenter presenter, ActivityInfo activityInfo) {
        if (presenter.view != null && activityInfo.definition != null) {
            presenter.view.showTitle(activityInfo.definition.name);
        }
    }

    public static CompositeSubscription subscriptions(ActivityPlayerPresenter presenter) {
        return presenter.subscriptions;
    }

    /** The set's target, such as "12x" or "30s", with its weight when it has one ("10x 20kg"). */
    public String buildSubtitle(ActivityInfo activityInfo, int setPosition) {
        Activity2 activity = activityInfo.activity;
        if (!activity.isValidSetIndex(setPosition)) {
            return "";
        }
        SetEntry set = activity.sets.get(setPosition);
        String subtitle = set.value + set.getUnit();
        if (set.weight != null && set.weight.getValue() > 0) {
            float weight = set.weight.getValue();
            subtitle += " " + (weight == (int) weight ? String.valueOf((int) weight) : String.valueOf(weight))
                    + set.weight.getUnit().getInitial();
        }
        return subtitle;
    }

    public void updateNextPlaylistItem(ActivityInfo next, int restPeriod, String title, String subtitle) {
        if (view != null) {
            view.showNextUp(next, restPeriod, title, subtitle);
        }
    }
}
