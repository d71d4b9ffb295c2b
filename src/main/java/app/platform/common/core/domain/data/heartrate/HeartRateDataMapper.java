/*
 * An empty class held by HeartRateDownloadTask and SyveVioDownloadTask.
 */
package app.platform.common.core.domain.data.heartrate;

public class HeartRateDataMapper {
}
