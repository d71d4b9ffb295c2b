package app.player.playlist;

import app.model.activity.ActivityInfo;

/** A timed pause of the playlist; its activity's duration is the pause's length. */
public class RestPlaylistItem extends PlaylistItem {

    public RestPlaylistItem(ActivityInfo activityInfo) {
        super(activityInfo);
    }
}
