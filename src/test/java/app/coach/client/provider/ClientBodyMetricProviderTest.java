package app.coach.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import app.syvevio.result.SyveVioResult;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach acting for a client reads the client's body metrics, built by the graph. */
@RunWith(RobolectricTestRunner.class)
public class ClientBodyMetricProviderTest {

    private StubServer server;
    private OkHttpClient appClient;
    private ClientSingleRequestProvider provider;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        appClient = BaseCallFactory.client;
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("coach@example.com", "coach-pass-2", null, null, 0, null))).build();
        provider = new ComponentImpl(AppComponentHolder.getAppGraph(), null).getClientBodyMetricProvider();
    }

    @After
    public void tearDown() {
        BaseCallFactory.client = appClient;
        server.stop();
    }

    private static CoachClient anna(Long memberId) {
        CoachClient anna = new CoachClient();
        anna.userId = 1L;
        anna.memberId = memberId;
        anna.clubId = 10L;
        return anna;
    }

    @Test
    public void theCoachReadsTheClientsBodyMetrics() {
        provider.coachClient = anna(501L);
        SyveVioResult result = provider.get().toBlocking().value();
        assertTrue(result.isSuccessful());
        assertEquals(1, result.getMeltaTo().size());
        assertEquals("fat", result.getMeltaTo().get(0).type);
        assertEquals(21.5f, result.getMeltaTo().get(0).value, 0.001f);
        assertEquals(1, result.getMeltaTo().get(0).userId);
    }
}
