package app.coach.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.structure.data.network.BaseCallFactory;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.component.ComponentImpl;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach acting for a client syncs the events the client booked, built by the graph. */
@RunWith(RobolectricTestRunner.class)
public class ClientEventProviderTest {

    private StubServer server;
    private OkHttpClient appClient;
    private EventSyncProvider provider;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        appClient = BaseCallFactory.client;
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("coach@example.com", "coach-pass-2", null, null, 0, null))).build();
        db = AppComponentHolder.getAppGraph().database();
        db.delete("clubevent", null, null);
        provider = new ComponentImpl(AppComponentHolder.getAppGraph(), null).getClientEventProvider();
    }

    @After
    public void tearDown() {
        BaseCallFactory.client = appClient;
        server.stop();
    }

    private static CoachClient anna(Long userId) {
        CoachClient anna = new CoachClient();
        anna.userId = userId;
        anna.memberId = 501L;
        anna.clubId = 10L;
        return anna;
    }

    @Test
    public void theCoachSyncsTheClassTheClientBooked() throws Exception {
        // the client books the morning spin class in her own app
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v0/club/10/event/ev-1001/join").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                "anna@example.com:anna-pass-1".getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertTrue(c.getResponseCode() < 400);

        provider.coachClient = anna(1L);
        assertEquals(1, provider.sync(1L).toBlocking().value().intValue());
        try (Cursor row = db.rawQuery("SELECT name, joined FROM clubevent WHERE event_id = ?", new String[]{"ev-1001"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Morning spin", row.getString(0));
            assertEquals(1, row.getInt(1));
        }
    }
}
