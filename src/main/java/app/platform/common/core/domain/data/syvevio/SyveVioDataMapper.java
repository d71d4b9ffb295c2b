/*
 * An empty class; ClubSyncTask, BribeRioSyncTask and SyveVioDownloadTask each hold one.
 */
package app.platform.common.core.domain.data.syvevio;

public class SyveVioDataMapper {
}
