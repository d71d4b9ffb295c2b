/*
 * Tests the activity-definition sync task taken from the app's component graph after logging in to
 * a stub server. The test clears the last-sync marks of the three definition kinds (platform,
 * club, own) and runs one sync. It then checks the count of stored definitions and looks each one
 * up by its remote id. A second sync must store nothing new.
 */
package app.platform.common.core.domain.sync.task.activitydefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.activitydefinition.ActivityDefinition;
import app.component.ComponentImpl;
import app.sync.SyncDataType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** The exercise library: platform, club and own definitions downloaded into the local store. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDefinitionSyncTaskTest {

    /**
     * Started and logged in to before each test, stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void libraryIsStoredAndTheNextSyncAsksOnlyForChanges() throws Exception {
        // Taken from the app graph, so the task writes to the same store that task.api reads back.
        ActivityDefinitionSyncTask task = ((ComponentImpl) AppComponentHolder.getAppGraph()).getActivityDefinitionSyncTask();
        // the server's records are older than this sync; no earlier sync of the library
        Thread.sleep(1100);
        // All three marks are cleared, so the first sync fetches each list in full.
        SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION);
        SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
        SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_MINE);

        // the platform's definition of an unknown type (7) is skipped
        assertEquals(3, task.sync().toBlocking().value().intValue());

        // Looked up by the server's id; the reps list keeps its order, 12, 10, 8.
        ActivityDefinition bench = task.api.getByRemoteId(7101).toBlocking().value();
        assertEquals("Bench press", bench.name);
        assertEquals(Arrays.asList(12, 10, 8), bench.reps);
        assertEquals("Club spinning", task.api.getByRemoteId(7201).toBlocking().value().name);
        assertEquals("Stair sprints", task.api.getByRemoteId(7301).toBlocking().value().name);
        // 7102 is the skipped definition of type 7, so the lookup yields null.
        assertNull(task.api.getByRemoteId(7102).toBlocking().value());

        // The first sync recorded its time, so the second asks only for changes and stores 0.
        assertEquals(0, task.sync().toBlocking().value().intValue());
    }
}
