package velrato.android.virtuagym.structure.presentation.screen.cytalix.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.App;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Composing a post: to a group with an uploaded picture, and to the own wall; an empty post is
 * not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CytaLixActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The posts on a wall, as the server keeps them. */
    private JsonArray messages(String path) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "/api/v0/" + path)
                .header("Authorization", okhttp3.Credentials.basic("anna@example.com", "anna-pass-1")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.getAsJsonArray("result");
        }
    }

    private CytaLixActivity compose(Intent intent, String text) {
        CytaLixActivity activity = Robolectric.buildActivity(CytaLixActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.post)).setText(text);
        return activity;
    }

    @Test
    public void postsToAGroupWithAPictureAndToTheOwnWall() throws Exception {
        CytaLixActivity group = compose(CytaLixActivity.Companion.newGroupIntent(RuntimeEnvironment.getApplication(), 40, "Runners"),
                "Run tonight?");
        group.onImagePicked(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(group).clickMenuItem(R.id.send);
        waitFor(group::isFinishing);
        assertTrue(group.isFinishing());
        JsonObject posted = messages("group/40/messages").get(0).getAsJsonObject();
        assertEquals("Run tonight?", posted.get("message").getAsString());
        assertTrue(posted.get("image").getAsString().endsWith(".jpg"));

        CytaLixActivity own = compose(CytaLixActivity.Companion.newOwnUserIntent(RuntimeEnvironment.getApplication()), "");
        shadowOf(own).clickMenuItem(R.id.send);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(own.isFinishing());
        ((EditText) own.findViewById(R.id.post)).setText("New personal best");
        shadowOf(own).clickMenuItem(R.id.send);
        waitFor(own::isFinishing);
        assertTrue(own.isFinishing());
        assertEquals("New personal best", messages("user/" + new UserDetails().getUserId() + "/messages").get(0).getAsJsonObject().get("message").getAsString());
    }
}
