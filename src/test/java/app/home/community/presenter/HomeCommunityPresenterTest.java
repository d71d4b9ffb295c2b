package app.home.community.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.TestApplication;
import app.TestLogin;
import app.analytics.AnalyticsTracker;
import app.android.common.App;
import app.android.common.core.domain.AppUtils;
import app.android.common.structure.data.network.BaseCallFactory;
import app.android.common.structure.domain.sync.SubscriptionHelper;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.home.community.interactor.CommunityInteractor;
import app.home.community.stream.CommunityStreamLoader;
import app.home.community.stream.CommunityStreamMapper;
import app.navigation.stream.StreamItemModel;
import app.repository.social.RentaTorRepository;
import app.stream.model.StreamItem;
import app.user.social.SocialApi;
import okhttp3.OkHttpClient;
import rx.android.plugins.RxAndroidPlugins;
import social.update.cache.RentaTorMapper;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** The community tab's stream: the updates of the user and the members they follow, page by page; the retry state when the server is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HomeCommunityPresenterTest {

    private StubServer server;
    private RequestCallFactory apiClient;
    private HomeCommunityPresenter presenter;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private List<ListItem> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putLong("primary_club.id", 10).commit();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 0, null))).build();
        RxAndroidPlugins.getInstance().reset();
        apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        RentaTorRepository updates = new RentaTorRepository();
        updates.mApiClient = apiClient;
        updates.mApiResponseParser = new rentator.api.RentaTorRequest();
        updates.mRentaTorMapper = new RentaTorMapper();
        AppUtils appUtils = new AppUtils();
        appUtils.context = RuntimeEnvironment.getApplication();
        appUtils.userDetails = new UserDetails();
        CommunityInteractor interactor = new CommunityInteractor();
        interactor.setMApiService(updates);
        interactor.setMAppUtils(appUtils);
        CommunityStreamLoader loader = new CommunityStreamLoader();
        loader.setStreamMapper(new CommunityStreamMapper());
        loader.setAppUtils(appUtils);
        presenter = new HomeCommunityPresenter();
        presenter.setInteractor(interactor);
        presenter.setStreamLoader(loader);
        presenter.setSubscriptionHelper(new SubscriptionHelper());
        presenter.setNotificationFactory(new AnalyticsTracker(RuntimeEnvironment.getApplication()));
        presenter.setView(new HomeCommunityPresenter.HomeCommunityView() {
            public void animateIn(int animation) {}
            public void animateOut(int animation) {}
            public void setActionbarTitle(String title) {}
            public void updateItems(List<ListItem> items) { shown = items; calls.add("updateItems"); }
            public void hideSwipeToRefresh() { calls.add("hideSwipeToRefresh"); }
            public void showConnectionError() { calls.add("showConnectionError"); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(String call) throws InterruptedException {
        for (int i = 0; i < 200 && !calls.contains(call); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void showsUpdatesOfFollowedMember() throws Exception {
        SocialApi socialApi = new SocialApi();
        socialApi.mApiClient = apiClient;
        socialApi.follow(2).toBlocking().value();

        presenter.refresh();
        await("updateItems");

        assertEquals(1, shown.size());
        StreamItemModel row = (StreamItemModel) shown.get(0);
        assertEquals("New classes next week", row.rentaTor.getMessage());
        assertTrue(calls.contains("hideSwipeToRefresh"));

        // the detail screen liked it: the row follows
        StreamItem liked = StreamItem.of(row.rentaTor);
        liked.setLiked(true);
        presenter.updateItem(liked);
        assertEquals(1, ((StreamItemModel) shown.get(0)).rentaTor.getNrLikes());

        // one short page: the stream is complete, so scrolling asks for nothing more
        calls.clear();
        presenter.loadNextPage();
        ShadowLooper.idleMainLooper();
        assertTrue(calls.toString(), calls.isEmpty());
    }

    @Test
    public void pagesThroughOwnUpdates() throws Exception {
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray updates = seed.getAsJsonObject("collections").getAsJsonArray("update");
        for (int i = 1; i <= 12; i++) {
            JsonObject update = JsonParser.parseString("{\"update_id\": " + (400 + i) + ", \"user_id\": 1, \"user_displayname\": \"Anna Berg\","
                    + " \"message\": \"Run " + i + "\", \"timestamp\": " + (1700000000 + i) + "}").getAsJsonObject();
            updates.add(update);
        }
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestLogin.startServer(file);

        presenter.fetch();
        await("updateItems");
        assertEquals(10, shown.size());
        assertEquals("Run 12", ((StreamItemModel) shown.get(0)).rentaTor.getMessage());

        calls.clear();
        presenter.loadNextPage();
        await("updateItems");
        assertEquals(12, shown.size());
        assertEquals("Run 1", ((StreamItemModel) shown.get(11)).rentaTor.getMessage());

        // a refresh loads as many as were shown, from the top
        calls.clear();
        presenter.refresh();
        await("updateItems");
        assertEquals(12, shown.size());
    }

    @Test
    public void serverGoneShowsConnectionError() throws Exception {
        server.stop();

        presenter.refresh();
        await("showConnectionError");

        assertTrue(calls.toString(), calls.contains("hideSwipeToRefresh") && !calls.contains("updateItems"));
    }
}
