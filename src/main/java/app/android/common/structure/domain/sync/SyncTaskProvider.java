package app.android.common.structure.domain.sync;

/**
 * The sync tasks the dependency graph hands to the SyncService (the app's are AppSyncTasks).
 */
public interface SyncTaskProvider {
}
