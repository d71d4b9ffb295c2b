/*
 * Opens the in-app browser on a stub server URL with the title "Club rules" and drives it through
 * its WebViewClient. Robolectric's WebView loads nothing, so the test calls the page callbacks
 * itself to see the progress bar and link handling. The options menu is built on a RoboMenu and
 * checked in two cases: it offers opening the page in the system browser, and it is absent for a
 * URL carrying show_open_in_browser=0.
 */
package velrato.android.common.structure.presentation.screen.webpage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;

/** The in-app browser: the page of the intent under its title, progress while it loads, links out of the web and "open in browser". */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // URLs are built from baseUrl rather than from a fixed address, so they always point at
        // the server this test started.
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WebPageActivity open(String url) {
        // Every test goes through createIntent, so the screen gets its URL and title only through
        // the intent.
        Intent intent = WebPageActivity.companion.createIntent(RuntimeEnvironment.getApplication(), url, "Club rules", true, true);
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageAndOpensItInTheBrowser() {
        String url = server.baseUrl() + "/watch?v=squat";
        WebPageActivity activity = open(url);
        WebView webView = activity.findViewById(R.id.in_app_web_view);
        assertEquals("Club rules", String.valueOf(activity.getSupportActionBar().getTitle()));
        // The shadow reports that the intent's URL, query string included, was loaded unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calling the client's callbacks directly stands in for a page load: the bar is visible
        // after onPageStarted and gone after onPageFinished.
        client.onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        // a link to another app leaves the web view
        client.shouldOverrideUrlLoading(webView, "mailto:desk@example.org");
        // The mailto link is expected to be started as an activity with the link as its data.
        assertEquals("mailto:desk@example.org", String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));

        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // Selecting the item must be handled, returning true, and must start an ACTION_VIEW intent
        // for the same URL.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_open_in_browser)));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, String.valueOf(browser.getData()));
    }

    @Test
    public void pageThatSwitchesTheBrowserOptionOffGetsNoMenu() {
        // With show_open_in_browser=0 in the URL, onCreateOptionsMenu returns false and adds no
        // item.
        WebPageActivity activity = open(server.baseUrl() + "/watch?v=squat&show_open_in_browser=0");
        RoboMenu menu = new RoboMenu(activity);
        assertFalse(activity.onCreateOptionsMenu(menu));
        assertNull(menu.findItem(R.id.menu_open_in_browser));
    }
}
