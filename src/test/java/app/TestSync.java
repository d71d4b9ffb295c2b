/*
 * Starts the sync service's after-authentication sync by calling onHandleIntent directly. It then
 * idles the main looper until the stored last-sync time for SYNC is no longer zero, and fails if
 * it stays zero.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.Robolectric;

import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;
import velrato.android.common.structure.domain.sync.SyncService;

/** The app's own sync after a login (the one the login screen starts), run to its end. */
public final class TestSync {

    private TestSync() {
    }

    public static void afterLogin() throws InterruptedException {
        SyncService.syncComponent = null;
        Intent intent = new Intent(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
        // Runs up to four waitFor rounds of at most 100 steps of 50 ms each, so the wait lasts
        // about 20 s at most.
        for (int i = 0; i < 4 && SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() == 0; i++) {
            TestLogin.waitFor(() -> SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() > 0);
        }
        assertTrue("the sync finished", SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() > 0);
    }
}
