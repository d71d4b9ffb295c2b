/*
 * Keeps a HeartRateDownloadTask in its one public field and declares no methods.
 */
package app.platform.common.core.domain.sync.task.heartrate;


public class HeartRateSyncTask {
    public HeartRateDownloadTask downloadTask;
}
