/*
 * Robolectric test of the coach's account tab, the second pager page of the coach home, against a
 * stub server. With no active network a click on the profile card brings up a message dialog.
 * Online, the first option starts the camera, and a 1000 by 800 bitmap is returned as its result.
 * The card must then show it at 500 by 400, the server profile must gain an avatar_image, and the
 * stored avatar path must change so that a newly built card loads a picture.
 */
package app.coach.home.account.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.coach.home.view.CoachHomeActivity;
import app.ids.ViewIds;
import stubserver.StubServer;
import ui.dialog.MessageDialog;
import velrato.android.virtuagym.structure.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;

/** The coach's account tab: a photo taken for the profile is resized, shown and uploaded; offline it is refused. */
@RunWith(RobolectricTestRunner.class)
public class CoachHomeAccountViewTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, stopped in tearDown.
        server = TestLogin.startServer();
        TestLogin.logIn("coach@example.com", "coach-pass-2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the current profile straight from the stub server as raw JSON with the coach's
     * credentials, apart from the app's own client.
     */
    private String profileDocument() throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/user/current/profile").openConnection();
        get.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("coach@example.com:coach-pass-2".getBytes(StandardCharsets.UTF_8)));
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aPhotoTakenIsResizedShownAndUploadedButNotOffline() throws Exception {
        // the coach had a picture before: the stored one, which the upload replaces
        app.android.common.App.prefs.preferences.edit().putString("profile.avatar", "/img/old-picture.jpg").commit();
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        // Running the queued main-thread work lets the tab fragments finish creating their views
        // before the card is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CoachHomeAccountView account = (CoachHomeAccountView) home.homeAdapter.getItem(1);
        CoachUserProfileCard card = account.requireView().findViewById(ViewIds.user_profile_card);
        assertEquals("the card shows who is signed in", "coach@example.com", card.emailView.getText().toString());

        // offline: the picture cannot be changed
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline check.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the app is made to see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        card.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("This needs an internet connection.", ((MessageDialog) ShadowDialog.getLatestDialog()).getText());
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        card.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the options dialog is the camera choice, as the next assertion checks through
        // the started intent's action.
        shadowOf(options).clickOnItem(0);
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // 1000 by 800 is expected back as 500 by 400: each side halved, the 5:4 shape kept.
        Bitmap photo = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        // The bitmap goes in the "data" extra, where a camera result carries its picture.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> card.pictureView.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) card.pictureView.getDrawable()).getBitmap();
        assertEquals(500, shown.getWidth());
        assertEquals(400, shown.getHeight());
        // The upload finishes off the main thread, so the server's profile is polled; a failed
        // read counts as not yet.
        waitFor(() -> {
            try {
                return profileDocument().contains("avatar_image");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(profileDocument().contains("avatar_image"));
        // the card, refreshed once the upload succeeded, keeps the uploaded picture, not the stored old one
        waitFor(() -> !(card.pictureView.getDrawable() instanceof BitmapDrawable)
                || ((BitmapDrawable) card.pictureView.getDrawable()).getBitmap() != shown);
        assertEquals(shown, ((BitmapDrawable) card.pictureView.getDrawable()).getBitmap());
        // and it is the stored picture now: a new card loads it (the old one the server does not have)
        waitFor(() -> !"/img/old-picture.jpg".equals(app.android.common.App.prefs.preferences.getString("profile.avatar", "")));
        CoachHomeActivity again = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        CoachUserProfileCard newCard = ((CoachHomeAccountView) again.homeAdapter.getItem(1)).requireView().findViewById(ViewIds.user_profile_card);
        // (Picasso hands its loads over in batches after 200 ms of the app's clock)
        waitFor(() -> {
            // Each poll moves the main looper's clock 250 ms, past Picasso's 200 ms batching, so
            // queued loads get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return newCard.pictureView.getDrawable() != null;
        });
        assertTrue(newCard.pictureView.getDrawable() instanceof BitmapDrawable);
        // A null latest toast means no toast at all was shown during the run.
        assertNull("no upload error shown", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
