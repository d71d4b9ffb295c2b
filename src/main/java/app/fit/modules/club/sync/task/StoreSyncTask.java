package app.fit.modules.club.sync.task;

import app.cleanup.source.CountOnSubscribe;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.banner.BannerTable;

/**
 * Clean step of the full or partial clean: the store banners.
 */
public class StoreSyncTask extends CountOnSubscribe {

    public StoreSyncTask() {
        super(new String[]{BannerTable.TABLE_NAME}, SyncDataType.BANNER);
    }
}
