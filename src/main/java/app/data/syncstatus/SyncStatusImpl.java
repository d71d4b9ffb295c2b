package app.data.syncstatus;

public class SyncStatusImpl extends SyncStatus {
}
