/*
 * Subclasses SyncStatus without adding or overriding anything, so it behaves as SyncStatus does.
 */
package app.data.syncstatus;

import app.fit.common.structure.domain.sync.SyncStatus;

public class SyncStatusImpl extends SyncStatus {
}
