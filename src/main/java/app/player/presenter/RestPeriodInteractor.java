package app.player.presenter;

import app.activity.db.Activity2;
import app.player.playlist.ActivityPlaylistItem;
import app.player.playlist.PlaylistItem;

/**
 * The pause in seconds that follows a playlist item: after a set, that set's rest (the exercise's
 * rest after its last set when the set is unknown); a rest item is itself the pause, so none.
 */
public class RestPeriodInteractor {

    public int getRestPeriod(PlaylistItem item) {
        if (!(item instanceof ActivityPlaylistItem) || item.activityInfo == null) {
            return 0;
        }
        Activity2 activity = item.activityInfo.activity;
        int setPosition = ((ActivityPlaylistItem) item).itemPosition;
        Integer rest = activity.isValidSetIndex(setPosition)
                ? Integer.valueOf(activity.sets.get(setPosition).rest) : activity.getLastRestPeriod();
        return rest == null || rest < 0 ? 0 : rest;
    }
}
