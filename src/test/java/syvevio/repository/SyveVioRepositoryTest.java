/*
 * Signs in against the stub server, builds an ApiClient by hand and creates an in-memory SQLite
 * database holding the two body-metric tables. The test downloads the definitions through
 * SyveVioDefinitionRepository, saves them with SaveDefinitionsTask, saves them again, and checks
 * that the "bodymetricdef" table holds exactly one row per definition.
 */
package syvevio.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.TestApplication;
import app.TestLogin;
import app.android.common.structure.data.api.ApiClient;
import app.api.error.ErrorReporter;
import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import app.meltato.definition.SyveVioDefinitionTable;
import app.repository.syvevio.SyveVioDefinitionRepository;
import body.metric.mapper.SyveVioDefinitionMapper;
import stubserver.StubServer;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Body-metric definitions synced and stored (values go through the tracker detail, ProgressDetailActivityTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SyveVioRepositoryTest {

    private StubServer server;
    private ApiClient apiClient;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        // The client's resource provider and cache are set by hand before any request goes through
        // it.
        apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        // A null path makes an in-memory database, so each test starts with empty tables and
        // nothing is kept.
        db = SQLiteDatabase.create(null);
        // Both tables must exist before the save task writes to this database.
        new SyveVioColumns().create(db);
        new SyveVioDefinitionTable().create(db);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void definitionsAreSyncedAndStored() {
        SyveVioDefinitionRepository definitions = new SyveVioDefinitionRepository();
        definitions.mApiClient = apiClient;
        definitions.mApiResponseParser = new SyveVioDefinitionResponseParser();
        definitions.mMapper = new SyveVioDefinitionMapper();
        List<SyveVioDefinition> synced = definitions.get().toBlocking().value();
        // A non-empty list keeps the counts below meaningful; with an empty one, zero would equal
        // zero.
        assertFalse(synced.isEmpty());

        SaveDefinitionsTask save = new SaveDefinitionsTask(synced);
        save.database = db;
        // The first save must report one written row per downloaded definition.
        assertEquals(synced.size(), save.execute());
        // Saving the same definitions again replaces them instead of adding rows.
        SaveDefinitionsTask again = new SaveDefinitionsTask(synced);
        again.database = db;
        again.execute();
        // queryNumEntries counts every row; with N definitions, two saves must leave N rows, not
        // 2N.
        assertEquals(synced.size(), DatabaseUtils.queryNumEntries(db, "bodymetricdef"));
    }
}
