package userprofile.presenter;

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
import app.analytics.AnalyticsTracker;
import app.android.common.App;
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.club.usercompact.UserCompactRequest;
import app.repository.social.RentaTorRepository;
import app.user.profile.UserProfileApiResponseParser;
import app.user.social.SocialApi;
import okhttp3.OkHttpClient;
import rx.android.plugins.RxAndroidPlugins;
import social.update.cache.RentaTorMapper;
import stubserver.StubServer;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;
import userprofile.header.UserProfileHeaderItem;
import userprofile.model.UserProfileRetrieveInteractor;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** A member's profile: header with name, then the updates section; an unknown user gets the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class UserProfilePresenterTest {

    private StubServer server;
    private UserProfilePresenter presenter;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private int userId = 2;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putLong("primary_club.id", 10).commit();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 0, null))).build();
        RxAndroidPlugins.getInstance().reset();
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        SocialApi socialApi = new SocialApi();
        socialApi.mApiClient = apiClient;
        socialApi.mApiResponseParser = new UserProfileApiResponseParser();
        socialApi.mMapper = new UserProfileMapper();
        socialApi.mUserCompactApiResponseParser = new UserCompactRequest();
        socialApi.mUserCompactMapper = new UserCompactMapper();
        RentaTorRepository updates = new RentaTorRepository();
        updates.mApiClient = apiClient;
        updates.mApiResponseParser = new rentator.api.RentaTorRequest();
        updates.mRentaTorMapper = new RentaTorMapper();
        UserProfileRetrieveInteractor interactor = new UserProfileRetrieveInteractor();
        interactor.socialApi = socialApi;
        interactor.rentaTorRepository = updates;
        interactor.userDetails = new UserDetails();
        presenter = new UserProfilePresenter();
        presenter.retrieveInteractor = interactor;
        presenter.userDetails = interactor.userDetails;
        presenter.analyticsInteractor = new AnalyticsTracker(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void loadAndAwait(String call) throws InterruptedException {
        UserProfilePresenter.View view = (UserProfilePresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserProfilePresenter.View.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getUserId": return userId;
                        case "setName": calls.add("setName " + args[0]); return null;
                        case "showItems":
                            Object first = ((List<?>) args[0]).get(0);
                            calls.add("showItems " + (first instanceof UserProfileHeaderItem ? "header" : first.getClass().getSimpleName()));
                            return null;
                        default: calls.add(m.getName()); return null;
                    }
                });
        presenter.onViewCreated(view);
        for (int i = 0; i < 200 && !calls.contains("hideLoader"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void showsProfileOfAnotherMember() throws Exception {
        loadAndAwait("showContent");
        assertTrue(calls.toString(), calls.contains("setName Carl Dekker"));
        assertTrue(calls.toString(), calls.contains("showItems header"));
        assertTrue(calls.toString(), !calls.contains("hideFollowButton") && !calls.contains("showEmptyState"));
    }

    @Test
    public void unknownMemberShowsEmptyState() throws Exception {
        userId = 999;
        loadAndAwait("showEmptyState");
        assertTrue(calls.toString(), !calls.contains("showContent"));
    }
}
