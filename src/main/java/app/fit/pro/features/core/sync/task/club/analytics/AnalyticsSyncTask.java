package app.fit.pro.features.core.sync.task.club.analytics;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.columnusage.ColumnUsageTracker;

/**
 * Clean step of the full or partial clean: the column usage analytics.
 */
public class AnalyticsSyncTask extends CountOnSubscribe {

    public AnalyticsSyncTask() {
        super(new String[]{ColumnUsageTracker.TABLE_NAME});
    }
}
