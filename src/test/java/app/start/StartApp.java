package app.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import stubserver.StubServer;

/**
 * Starts the program: stubs/server on a loopback port with its seed, then the app under
 * Robolectric (the manifest's Application and its launcher screen, or the screen named by
 * -Dscreen=<class name, or simple name of a manifest screen>, after signing in with -Dlogin=<e-mail>/<password> if given), and writes a
 * PNG of that screen to target/. Not a test of its own: run it with
 * {@code mvn -B test -Dtest=StartApp [-Dscreen=...] [-Dlogin=...] [-Dport=8080]}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0), Paths.get("stubs/server/seed.json"));
        try {
            App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
            String login = System.getProperty("login", "");
            if (!login.isEmpty()) {
                // As Android would, the sync service that the login starts runs; its end opens home.
                TestLogin.logInAndSync(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
            }
            String screen = System.getProperty("screen", "");
            Intent intent = screen.isEmpty()
                    ? RuntimeEnvironment.getApplication().getPackageManager()
                            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                    : new Intent().setClassName(RuntimeEnvironment.getApplication(), fullName(screen));
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The services the screen starts (a sync on resume) run too, and their results come in.
            TestLogin.runStartedServices();
            TestLogin.waitFor(() -> false);

            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println((App.prefs.isLoggedIn() ? "Logged in; started " : "Started ") + type.getName() + " against " + server.baseUrl() + "; screen written to " + png);
        } finally {
            server.stop();
        }
    }

    /** A simple class name is looked up among the manifest's screens. */
    private static String fullName(String screen) throws Exception {
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(screen) || info.name.endsWith("." + screen)) {
                return info.name;
            }
        }
        return screen;
    }
}
