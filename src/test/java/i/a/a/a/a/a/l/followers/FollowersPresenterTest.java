package i.a.a.a.a.a.l.followers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.club.usercompact.UserCompactRequest;
import app.user.social.SocialApi;
import app.userlist.model.UserListItem;
import app.userlist.model.UserListItemMapper;
import okhttp3.OkHttpClient;
import rx.android.plugins.RxAndroidPlugins;
import stubserver.StubServer;
import user.compact.UserCompactMapper;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Follow a user, see oneself among their followers, unfollow, and the list is empty again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FollowersPresenterTest {

    private StubServer server;
    private SocialApi socialApi;
    private FollowersPresenter presenter;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private int userId = 2;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 0, null))).build();
        RxAndroidPlugins.getInstance().reset();
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        socialApi = new SocialApi();
        socialApi.mApiClient = apiClient;
        socialApi.mUserCompactApiResponseParser = new UserCompactRequest();
        socialApi.mUserCompactMapper = new UserCompactMapper();
        presenter = new FollowersPresenter();
        presenter.followersApi = socialApi;
        presenter.userMapper = new UserListItemMapper();
        presenter.userIdProvider = presenter.baseView = (FollowersPresenter.UserIdProvider) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{FollowersPresenter.UserIdProvider.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getUserId": return userId;
                        case "getPageSize": return 20;
                        case "updateItems":
                            StringBuilder names = new StringBuilder();
                            for (Object item : (List<?>) args[0]) names.append(((UserListItem) item).name).append(';');
                            calls.add("updateItems " + names);
                            return null;
                        default:
                            calls.add(m.getName());
                            return null;
                    }
                });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void reloadAndAwait(String call) throws InterruptedException {
        calls.clear();
        presenter.reload();
        for (int i = 0; i < 200 && !calls.contains("hideLoader"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        reloadAndAwait("showNoContentView");

        socialApi.follow(2).toBlocking().value();
        reloadAndAwait("updateItems Anna Berg;");
        assertTrue(calls.contains("showList"));
        assertEquals(1, socialApi.getFollowings(1, 1, 20).toBlocking().value().size());

        socialApi.unfollow(2).toBlocking().value();
        reloadAndAwait("showNoContentView");
    }

    @Test
    public void followersOfUnknownUserShowNoContent() throws Exception {
        userId = 999;
        reloadAndAwait("showNoContentView");
    }
}
