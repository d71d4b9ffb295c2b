package app.player.playlist;

import app.model.activity.ActivityInfo;

/**
 * One step of the activity player's playlist. Its activity info is replaced by a freshly read one
 * before the step is announced.
 */
public abstract class PlaylistItem {
    public ActivityInfo activityInfo;

    public PlaylistItem(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }
}
