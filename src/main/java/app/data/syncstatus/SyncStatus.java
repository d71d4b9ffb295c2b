package app.data.syncstatus;

public class SyncStatus {
}
