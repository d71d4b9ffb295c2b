package app.fit.pro.features.core.sync.task.user;

import app.cleanup.source.CountOnSubscribe;

/**
 * Clean step of the full or partial clean: the photos; the app database keeps none, so only the step itself runs.
 */
public class PhotoSyncTask extends CountOnSubscribe {

    public PhotoSyncTask() {
        super(new String[]{});
    }
}
