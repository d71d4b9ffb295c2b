/*
 * Checks that VideoUriResolver turns a video id into a stream URI served by the stub server. Setup
 * points the platform URL at a freshly started stub seeded from the JSON file, and the test
 * resolves "vid001" and checks the path of the URI it gets back.
 */
package app.video.storage;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.extractor.VideoUriResolver;
import stubserver.StubServer;

/** An exercise's video: its stream address from the video site (storing it for offline play: ActivityPlayerActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadUseCaseTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        app = RuntimeEnvironment.getApplication();
        // The platform URL has to be stored before the resolver runs, so that its requests go to
        // this stub server's address and not to a configured one.
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void streamIsFoundOnTheVideoSite() throws Exception {
        VideoUriResolver resolver = new VideoUriResolver();
        resolver.context = app;
        // toBlocking().value() waits for the single value to be emitted, so the assertion sees the
        // resolved URI and not a pending result.
        Uri stream = resolver.resolveVideoUri("vid001").toBlocking().value();
        // The full URI is the failure message, so a wrong host or path shows up in the test
        // report.
        assertTrue(stream.toString(), stream.getPath().startsWith("/videos/vid001"));
    }
}
