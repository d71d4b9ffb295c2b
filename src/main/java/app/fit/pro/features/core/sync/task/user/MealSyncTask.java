package app.fit.pro.features.core.sync.task.user;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;

/**
 * Clean step of the full or partial clean: the food plan; it lives on the server, so only its marker is reset.
 */
public class MealSyncTask extends CountOnSubscribe {

    public MealSyncTask() {
        super(new String[]{}, SyncDataType.FOOD_PLAN);
    }
}
