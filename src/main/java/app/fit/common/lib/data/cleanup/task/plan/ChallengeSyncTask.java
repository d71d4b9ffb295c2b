package app.fit.common.lib.data.cleanup.task.plan;

import app.cleanup.source.CountOnSubscribe;

/**
 * Clean step of the full or partial clean: the challenges; the app database keeps none, so only the step itself runs.
 */
public class ChallengeSyncTask extends CountOnSubscribe {

    public ChallengeSyncTask() {
        super(new String[]{});
    }
}
