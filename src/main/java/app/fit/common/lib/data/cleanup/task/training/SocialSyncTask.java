package app.fit.common.lib.data.cleanup.task.training;

import app.cleanup.source.CountOnSubscribe;
import fit.android.feature.home.data.db.feed.FeedTable;

/**
 * Clean step of the full or partial clean: the home feed.
 */
public class SocialSyncTask extends CountOnSubscribe {

    public SocialSyncTask() {
        super(new String[]{FeedTable.TABLE_NAME});
    }
}
