package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.android.common.App;
import app.android.common.structure.data.Bus;
import app.android.common.structure.data.network.BaseCallFactory;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.android.common.structure.domain.url.PlatformUrl;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The tests' shared set-up: stubs/server for the app, a login through the login screen, and a wait on the main looper. */
public final class TestLogin {

    private TestLogin() {
    }

    /** Starts stubs/server with its seed on a free port and points the app at it. */
    public static StubServer startServer() throws Exception {
        return startServer(Paths.get("stubs/server/seed.json"));
    }

    /** Starts stubs/server with the given seed on a free port and points the app at it. */
    public static StubServer startServer(Path seed) throws Exception {
        // Screens of earlier tests stay subscribed to the app-wide event bus; a test starts with none.
        Field streams = Bus.class.getDeclaredField("STREAMS");
        streams.setAccessible(true);
        ((Map<?, ?>) streams.get(null)).clear();
        StubServer server = StubServer.start(0, seed);
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        return server;
    }

    /** Logs in through the login screen, waits for the session and its stored password, and asserts it; returns the screen. */
    public static CmaAccessActivity logIn(String email, String password) throws InterruptedException {
        CmaAccessActivity login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText(email);
        ((TextView) login.findViewById(ViewIds.password)).setText(password);
        login.findViewById(ViewIds.login_button).performClick();
        waitFor(() -> App.prefs.isLoggedIn() && App.prefs.getPassword() != null);
        assertTrue(App.prefs.isLoggedIn());
        return login;
    }

    /** Signs the app's calls in as the given user, as the session's credentials would. */
    public static void signIn(String email, String password) {
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials(email, password, null, null, 0, null))).build();
    }

    /**
     * Logs in through the login screen and does the host's part for the syncs it starts, as Android
     * would; returns the screen that the login screen opens once they finished (home).
     */
    public static Intent logInAndSync(String email, String password) throws Exception {
        return syncAfterLogin(logIn(email, password));
    }

    /**
     * Runs the syncs that the login screen starts one after another (the first sync, then the
     * settings and joined-group syncs), as Android would; returns the screen it opens after them.
     */
    public static Intent syncAfterLogin(CmaAccessActivity login) throws Exception {
        for (int i = 0; i < 12 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null
                    || shadowOf(login).peekNextStartedActivity() != null);
            runStartedServices();
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("the sync finished and the login screen went on", next);
        return next;
    }

    /** Creates each service the app started and hands it its start command, as Android does. */
    public static void runStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1);
        }
    }

    /** Idles the main looper every 50 ms until the condition holds (at most 100 times), then once more. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
