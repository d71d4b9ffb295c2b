/*
 * An empty class held by ClubSyncTask and BribeRioSyncTask.
 */
package app.platform.common.core.domain.data.synctime;

public class SyncTimestampStore {
}
