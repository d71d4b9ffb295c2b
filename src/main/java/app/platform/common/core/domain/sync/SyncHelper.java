/*
 * An empty class; ActivitySyncTask and BribeRioSyncTask each hold one.
 */
package app.platform.common.core.domain.sync;

public class SyncHelper {
}
