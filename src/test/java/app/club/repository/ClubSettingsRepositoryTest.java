package app.club.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.homescreen.CustomHomeScreenSettingsMapper;
import app.club.navigation.NavigationItemMapper;
import app.club.response.ClubSettingsResponseParser;
import app.club.settings.ClubAppSettings;
import app.club.settings.ClubAppSettingsMapper;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClubSettingsRepositoryTest {

    private StubServer server;
    private ClubSettingsRepository repository;
    private NavigationItemMapper navigationItemMapper;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        Application application = RuntimeEnvironment.getApplication();
        BaseApplication.context = application;
        App.AppPrefs = new App("club-settings-test", "secret");
        App.AppPrefs.ensureLoaded();
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl() + "/");

        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(application);
        factory.cache = new ErrorReporter();
        navigationItemMapper = new NavigationItemMapper();
        ClubAppSettingsMapper mapper = new ClubAppSettingsMapper();
        mapper.homeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
        mapper.navigationItemMapper = navigationItemMapper;
        repository = new ClubSettingsRepository();
        repository.mApiClient = factory;
        repository.mApiResponseParser = new ClubSettingsResponseParser();
        repository.mMapper = mapper;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchesHomeScreenAndNavigationItemsOfTheClub() {
        List<ClubAppSettings> settings = repository.get().toBlocking().value();

        assertEquals(1, settings.size());
        ClubAppSettings club = settings.get(0);
        assertEquals(10, club.clubId);
        assertEquals(3, club.homeScreenSettings.itemsPerRow);
        assertEquals("#FFFFFF", club.homeScreenSettings.backgroundColor);
        assertEquals(1, club.navigationItems.size());
        ContentValues row = navigationItemMapper.toContentValues(club.navigationItems.get(0));
        assertEquals("Schedule", row.getAsString("menu_item_label"));
        assertEquals(10L, (long) row.getAsLong("club_id"));
        assertEquals("schedule", row.getAsString("app_link"));
        assertEquals(0, (int) row.getAsInteger("pro_only"));
    }

    @Test
    public void itemWithUnknownVisibilityIsLeftOut() {
        NavigationItemJsonModel known = new NavigationItemJsonModel();
        known.navigation_item_id = 1;
        known.pro_only = 1;
        NavigationItemJsonModel unknown = new NavigationItemJsonModel();
        unknown.navigation_item_id = 2;
        unknown.pro_only = 9;

        List<NavigationItem> items = navigationItemMapper.fromJsonModelList(Arrays.asList(known, unknown), 10);

        assertEquals(1, items.size());
        assertTrue(items.get(0).visibility == NavigationItem.Visibility.PRO_MEMBERS);
    }
}
