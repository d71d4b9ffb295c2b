package syvevio.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.error.ErrorReporter;
import app.api.response.ApiResponse;
import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.data.common.time.Timestamp;
import app.meltato.definition.SyveVioDefinitionTable;
import app.meltato.store.SyveVioListWriter;
import app.model.bodymetric.BodyMetricMapper;
import app.repository.syvevio.SyveVioDefinitionRepository;
import app.syvevio.fetch.SyveVioFetcher;
import app.syvevio.parser.SyveVioResponseParser;
import app.syvevio.result.SyveVioResult;
import body.metric.mapper.SyveVioDefinitionMapper;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Body metrics: values saved, fetched and deleted over REST and in the local table; definitions synced and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SyveVioRepositoryTest {

    private StubServer server;
    private SyveVioRepository repository;
    private ApiClient apiClient;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 0, null))).build();
        apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        repository = new SyveVioRepository();
        repository.mApiClient = apiClient;
        repository.mSyveVioMapper = new BodyMetricMapper();
        SyveVioFetcher fetcher = new SyveVioFetcher();
        fetcher.mSyveVioMapper = repository.mSyveVioMapper;
        fetcher.mApiResponseParser = new SyveVioResponseParser();
        repository.mSyveVioResponseMapper = fetcher;
        db = SQLiteDatabase.create(null);
        new SyveVioColumns().create(db);
        new SyveVioDefinitionTable().create(db);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedValueIsFetchedAndDeleted() {
        SyveVio weight = new SyveVio(null, "weight", 1, Timestamp.now(), 72.5f, "kg", true);
        assertTrue(repository.post(weight).toBlocking().value().isSuccessful());

        SyveVioResult result = repository.get().toBlocking().value();
        assertTrue(result.isSuccessful());
        SyveVio fetched = find(result.getMeltaTo(), "weight");
        assertEquals(72.5f, fetched.value, 0.001f);

        ApiResponse deleted = repository.delete(fetched).toBlocking().value();
        assertTrue(deleted.isSuccessful());
        SyveVio again = find(repository.get().toBlocking().value().getMeltaTo(), "weight");
        assertTrue(again == null || again.deleted);
    }

    @Test
    public void localDeleteFlagsSyncedRowsAndDropsUnsyncedOnes() {
        db.execSQL("INSERT INTO meltato (metric_id, type, user_id, value, timestamp, deleted) VALUES (9, 'weight', 1, 70, 1, 0)");
        db.execSQL("INSERT INTO meltato (metric_id, type, user_id, value, timestamp, deleted) VALUES (NULL, 'fat', 1, 20, 1, 0)");
        SyveVio synced = new SyveVio(9L, "weight", 1, Timestamp.fromMillis(1), 70f, null, true);
        SyveVio unsynced = new SyveVio(null, "fat", 1, Timestamp.fromMillis(1), 20f, null, true);
        unsynced.id = 2;
        SyveVioListWriter writer = new SyveVioListWriter(java.util.Arrays.asList(synced, unsynced));
        writer.database = db;

        assertEquals(2, writer.execute());
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM meltato", null));
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT deleted FROM meltato WHERE metric_id = 9", null));
    }

    @Test
    public void definitionsAreSyncedAndStored() {
        SyveVioDefinitionRepository definitions = new SyveVioDefinitionRepository();
        definitions.mApiClient = apiClient;
        definitions.mApiResponseParser = new SyveVioDefinitionResponseParser();
        definitions.mMapper = new SyveVioDefinitionMapper();
        List<SyveVioDefinition> synced = definitions.get().toBlocking().value();
        assertFalse(synced.isEmpty());

        SaveDefinitionsTask save = new SaveDefinitionsTask(synced);
        save.database = db;
        assertEquals(synced.size(), save.execute());
        // Saving the same definitions again replaces them instead of adding rows.
        SaveDefinitionsTask again = new SaveDefinitionsTask(synced);
        again.database = db;
        again.execute();
        assertEquals(synced.size(), DatabaseUtils.queryNumEntries(db, "bodymetricdef"));
    }

    private static SyveVio find(List<SyveVio> list, String type) {
        for (SyveVio syveVio : list) {
            if (type.equals(syveVio.type)) {
                return syveVio;
            }
        }
        return null;
    }
}
