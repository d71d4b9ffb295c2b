/*
 * An empty class; ClubSyncTask, SyveVioDownloadTask and the BribeRio tasks each hold one.
 */
package app.platform.common.core.domain.data.briberio;

public class TimeProvider {
}
