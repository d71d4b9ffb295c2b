package app.banner.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.banner.parser.BannerApiRequest;
import app.component.ApplicationComponent;
import app.data.common.time.Timestamp;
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
        server = TestLogin.startServer();
        login = TestLogin.logIn("anna@example.com", "anna-pass-1");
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
