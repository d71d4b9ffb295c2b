/*
 * Robolectric test of the video web page activity. It opens the activity with a URL and a title
 * and checks the action bar title. It then calls the activity's webChromeClient directly, so no
 * real page has to play anything. onShowCustomView with a plain FrameLayout and a no-op callback
 * puts the screen in full-screen video mode. The test then checks that back leaves full screen
 * first.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.pro.exerk.R;

/** The exercise video page: its title, a video going full screen and back closing it first. */
@RunWith(RobolectricTestRunner.class)
public class VideoWebPageActivityTest {

    @Test
    public void backLeavesFullScreenVideoBeforeTheScreen() {
        Intent intent = VideoWebPageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                "https://example.org/videos/squat", "Squat");
        VideoWebPageActivity activity = Robolectric.buildActivity(VideoWebPageActivity.class, intent).setup().get();
        assertEquals("Squat", String.valueOf(activity.getSupportActionBar().getTitle()));

        // The FrameLayout is the custom view that a page would hand over. The empty lambda is its
        // CustomViewCallback.
        activity.webChromeClient.onShowCustomView(new FrameLayout(activity), () -> { });
        assertTrue(activity.webChromeClient.isVideoFullscreen);
        // While the video is full screen, the normal layout is hidden but keeps its place
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nonVideoLayout).getVisibility());

        // back with a video full screen: only the video closes
        activity.onBackPressed();
        assertFalse(activity.webChromeClient.isVideoFullscreen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nonVideoLayout).getVisibility());
        // The activity is not finishing, so the back press was used only to close the video.
        assertFalse(activity.isFinishing());
    }
}
