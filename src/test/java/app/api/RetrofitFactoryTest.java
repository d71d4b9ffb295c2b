/*
 * Builds the services-API Retrofit client and sends a GET to the stub server through it.
 * Credentials come from the profile preferences set in setUp, and each test sets its own stored
 * password. Afterwards the tests read the persisted tokens through a TokenStore. Tokens appear
 * after a successful login. A refused access token leads to one refresh and a retried call. A
 * wrong password leaves the stored access token at "empty".
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;

/** Token auth of the services API: the client logs in with the stored credentials and keeps the tokens. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // User 1 with the basic auth type and the seeded email. The password is stored separately
        // in each test through putPassword.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a new factory and credentials provider. Anything that carries over between
     * calls, such as the tokens, has to come from storage.
     */
    private Response get(String path) throws Exception {
        RetrofitFactory factory = new RetrofitFactory();
        factory.credentialsProvider = new UserCredentialsProvider();
        factory.credentialsProvider.userDetails = new UserDetails();
        Retrofit retrofit = factory.buildRetrofit();
        // The path resolves against the Retrofit base URL. The call goes through Retrofit's own
        // call factory, so the client's token handling applies to it.
        return retrofit.callFactory().newCall(new Request.Builder().url(retrofit.baseUrl().resolve(path)).build()).execute();
    }

    @Test
    public void firstCallLogsInAndStoresTheTokens() throws Exception {
        App.AppPrefs.putPassword("anna-pass-1");

        try (Response response = get("clubs/10/habits/users/1")) {
            assertEquals(200, response.code());
        }
        TokenStore store = new TokenStore();
        // "empty" is what the store gives when nothing is saved, as the wrong-password test shows.
        assertNotEquals("empty", store.getAccessToken());
        assertNotEquals("empty", store.getRefreshToken());
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRetried() throws Exception {
        App.AppPrefs.putPassword("anna-pass-1");
        try (Response first = get("clubs/10/habits/users/1")) {
            assertEquals(200, first.code());
        }
        // an access token the client still holds for valid (exp an hour ahead) but the server no longer knows
        Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
        // Three dot-joined unpadded Base64 parts: a header with algorithm none, a payload whose
        // exp is in epoch seconds, and a dummy signature.
        String revoked = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8)) + ".x";
        TokenStore store = new TokenStore();
        store.saveAccessToken(revoked);

        try (Response response = get("clubs/10/habits/users/1")) {
            assertEquals(200, response.code());
            // priorResponse is the refused 401. The 200 comes from the retried call.
            assertEquals(401, response.priorResponse().code());
        }
        assertNotEquals(revoked, store.getAccessToken());
    }

    @Test
    public void wrongStoredPasswordGetsNoToken() throws Exception {
        App.AppPrefs.putPassword("not-annas");

        try (Response response = get("clubs/10/habits/users/1")) {
            // The request still completes, with 401.
            assertEquals(401, response.code());
        }
        assertEquals("empty", new TokenStore().getAccessToken());
    }
}
