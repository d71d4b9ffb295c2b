package app.banner.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.banner.parser.BannerApiRequest;
import app.component.ApplicationComponent;
import app.data.common.time.Timestamp;
import app.ids.ViewIds;
import app.model.banner.Banner;
import app.model.banner.BannerMapper;
import app.player.injection.DependencyFactory;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The club's content banners: downloaded, each shown only while it is valid. */
@RunWith(RobolectricTestRunner.class)
public class BannerLoaderTest {

    private StubServer server;
    private CmaAccessActivity login;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) login.findViewById(ViewIds.password)).setText("anna-pass-1");
        login.findViewById(ViewIds.login_button).performClick();
        for (int i = 0; i < 100 && !App.prefs.isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(App.prefs.isLoggedIn());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheBannersAndTellsWhichAreValid() {
        ApplicationComponent graph = DependencyFactory.getComponent(login);
        BannerLoader loader = BannerLoaderFactory.create(graph::createApiClient, BannerApiRequest::new, BannerMapper::new).get();

        List<Banner> banners = loader.getBanners().toBlocking().single();

        assertEquals(2, banners.size());
        assertEquals("Open day", banners.get(0).title);
        assertTrue(banners.get(0).isValid());
        // the spring deal ran for one day in 2023
        assertFalse(banners.get(1).isValid());
        assertTrue(banners.get(1).isValidAt(Timestamp.fromSeconds(1700040000L)));
    }
}
