/*
 * Takes the platform Retrofit client from the application component, reached through a started
 * FragmentActivity, and sends the same user/current request twice to the stub server. The first
 * call carries the asserted API key, no act_as_user, and returns the logged-in member. After the
 * developer preferences switch act-as-user on with id 2, the same client adds that id, and the
 * server answers with the coach account.
 */
package app.auth.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.player.injection.DependencyFactory;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** The platform API client of the app's graph: the API key on every call, and act-as-user from the developer settings. */
@RunWith(RobolectricTestRunner.class)
public class PlatformInterceptorsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // The profile and password make the first call answer as user 1.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void callsCarryTheApiKeyAndActAsTheChosenUserOnceSwitchedOn() throws Exception {
        // The activity serves as the context from which the component is looked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Retrofit platform = DependencyFactory.getApplicationComponent(host).createApiConfig().retrofit;
        // One request object is used for both calls. Each call's parameters are added on the way
        // out.
        Request current = new Request.Builder().url(platform.baseUrl().resolve("user/current")).build();

        try (Response response = platform.callFactory().newCall(current).execute()) {
            // response.request() is the request as it finally went out, so parameters added by the
            // client show here.
            assertEquals("YOUR_API_KEY", response.request().url().queryParameter("api_key"));
            assertNull(response.request().url().queryParameter("act_as_user"));
            assertTrue(response.body().string().contains("anna@example.com"));
        }

        // The same client, built before this edit, picks up the switch without being rebuilt.
        App.AppPrefs.preferences.edit().putBoolean("dev.act_as_user", true).putLong("dev.act_as_user_id", 2).commit();
        try (Response response = platform.callFactory().newCall(current).execute()) {
            assertEquals("2", response.request().url().queryParameter("act_as_user"));
            assertTrue(response.body().string().contains("coach@example.com"));
        }
    }
}
