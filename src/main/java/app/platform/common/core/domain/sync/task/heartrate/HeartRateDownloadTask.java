/*
 * Holds the heart-rate data mapper, the HeartRateRepository and the HeartRateRequester in public
 * fields; HeartRateSyncTask keeps one as its only field.
 */
package app.platform.common.core.domain.sync.task.heartrate;

import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequester;
import app.platform.common.core.domain.data.heartrate.HeartRateDataMapper;
import app.platform.common.core.domain.data.heartrate.HeartRateRepository;

public class HeartRateDownloadTask {
    public HeartRateDataMapper heartRateDataMapper;
    public HeartRateRepository heartRateRepository;
    public HeartRateRequester heartRateRequester;
}
