package app.player.playlist;

import app.model.activity.ActivityInfo;

/** One set of an exercise; itemPosition is the set's index (0 = first set). */
public class ActivityPlaylistItem extends PlaylistItem {
    public final int itemPosition;

    public ActivityPlaylistItem(ActivityInfo activityInfo, int itemPosition) {
        super(activityInfo);
        this.itemPosition = itemPosition;
    }
}
