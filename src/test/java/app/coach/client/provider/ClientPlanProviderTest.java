package app.coach.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.response.ApiResponse;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.briberio.BribeRio;
import app.briberio.api.BribeRioApi;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach acting for a client reads the client's plans (plan instances), built by the graph. */
@RunWith(RobolectricTestRunner.class)
public class ClientPlanProviderTest {

    private StubServer server;
    private OkHttpClient appClient;
    private ComponentImpl component;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        appClient = BaseCallFactory.client;
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
    }

    @After
    public void tearDown() {
        BaseCallFactory.client = appClient;
        server.stop();
    }

    private static void signedInAs(String email, String password) {
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials(email, password, null, null, 0, null))).build();
    }

    private static CoachClient anna(Long memberId) {
        CoachClient anna = new CoachClient();
        anna.userId = 1L;
        anna.memberId = memberId;
        anna.clubId = 10L;
        return anna;
    }

    @Test
    public void theCoachReadsTheClientsPlans() {
        // the client starts a plan in her own app
        signedInAs("anna@example.com", "anna-pass-1");
        BribeRioApi own = component.getBribeRioApi();
        ApiResponse put = (ApiResponse) own.put(new BribeRio(null, null, null, 12L,
                Timestamp.fromSeconds(1_765_000_000L), Timestamp.fromSeconds(1_767_000_000L), 1, false, true)).toBlocking().value();
        assertTrue(put.isSuccessful());

        // the coach, signed in, acts for her
        signedInAs("coach@example.com", "coach-pass-2");
        LorvaTraRequestProvider provider = component.getClientPlanProvider();
        provider.coachClient = anna(501L);
        List<BribeRio> plans = provider.get().toBlocking().value();
        assertEquals(1, plans.size());
        assertEquals(12L, plans.get(0).remoteElraLorId.longValue());
        assertEquals(1, plans.get(0).userId);
        // the coach has no plan of his own
        assertEquals(0, own.get().toBlocking().value().size());
    }
}
