/*
 * Builds the group detail presenter by hand, with a signed-in user whose primary club is 10. The
 * group API, message repository and retrieve interactor are wired to one request factory that
 * talks to the stub server. A dynamic proxy stands in for the view: it answers the group id and a
 * coroutine scope, and records every other call by method name, with setTitle recorded together
 * with its argument. The test then waits for particular recorded calls, first for the loaded open
 * group and then after joining it.
 */
package app.group.detail.presenter;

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

import app.TestApplication;
import app.TestLogin;
import app.analytics.AnalyticsTracker;
import app.android.common.App;
import app.android.fitness.structure.domain.db.group.GroupDataMapper;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.groups.GroupMapper;
import app.club.messages.ClubMessageMapper;
import app.club.usercompact.UserCompactRequest;
import app.database.migration.DatabaseHelper;
import app.group.api.GroupDetailRequest;
import app.group.api.GroupListRequest;
import app.message.api.MessageApiRequest;
import group.api.GroupApi;
import i.a.a.a.a.a.n.groupmember.detail.GroupDetailRetrieveInteractor;
import message.repository.MessageRepository;
import rx.android.plugins.RxAndroidPlugins;
import stubserver.StubServer;
import user.compact.UserCompactMapper;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** An open group: shown with its join button and the private-messages notice; after joining, the leave button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class GroupDetailPresenterTest {

    private StubServer server;
    private GroupDetailPresenter presenter;
    /**
     * A copy-on-write list lets the test thread read it while view callbacks may add to it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putLong("primary_club.id", 10).commit();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        // Clears any scheduler hooks registered with RxAndroid before the presenter subscribes.
        RxAndroidPlugins.getInstance().reset();
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        GroupApi groupApi = new GroupApi();
        groupApi.mApiClient = apiClient;
        groupApi.mUserDetails = new UserDetails();
        groupApi.mApiResponseParser = new GroupListRequest();
        groupApi.mDetailApiResponseParser = new GroupDetailRequest();
        groupApi.mGroupMapper = new GroupMapper();
        MessageRepository messages = new MessageRepository();
        messages.mApiClient = apiClient;
        messages.mMessageApiResponseParser = new MessageApiRequest();
        messages.mMessageMapper = new ClubMessageMapper();
        messages.mUserCompactApiResponseParser = new UserCompactRequest();
        messages.mUserCompactMapper = new UserCompactMapper();
        GroupDetailRetrieveInteractor interactor = new GroupDetailRetrieveInteractor();
        interactor.groupRequester = groupApi;
        interactor.messageRequester = messages;
        interactor.groupDataMapper = new GroupDataMapper();
        // The group mapper writes to its own database file, opened through the app's migration
        // helper.
        interactor.groupDataMapper.database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "groups.db").getWritableDatabase();
        presenter = new GroupDetailPresenter();
        presenter.groupRequester = groupApi;
        presenter.retrieveInteractor = interactor;
        presenter.analyticsInteractor = new AnalyticsTracker(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(String call) throws InterruptedException {
        TestLogin.waitFor(() -> calls.contains(call));
        // Waits for the call, then asserts it with the recorded list in the message, so a timeout
        // shows which calls the view did receive.
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void joinOpenGroup() throws Exception {
        GroupDetailPresenter.View view = (GroupDetailPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GroupDetailPresenter.View.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        // The presenter loads group 40, whose title the test expects to be
                        // Runners.
                        case "getGroupRemoteId": return 40;
                        // A fresh main-thread scope from the Kotlin coroutines library serves the
                        // presenter's coroutines.
                        case "getCoroutineScope": return kotlinx.coroutines.CoroutineScopeKt.MainScope();
                        case "setTitle": calls.add("setTitle " + args[0]); return null;
                        default: calls.add(m.getName()); return null;
                    }
                });
        presenter.onViewCreated(view);
        // finishRefresh marks the end of the first load, after which the other checked calls have
        // been made.
        await("finishRefresh");
        assertTrue(calls.toString(), calls.contains("setTitle Runners") && calls.contains("showJoinButton") && calls.contains("showHeader"));
        // Before joining, the loader is hidden and no floating action button is shown.
        assertTrue(calls.toString(), calls.contains("hideLoader") && !calls.contains("showFab"));

        // The list is cleared so the next checks see only calls made by the join.
        calls.clear();
        presenter.joinGroup();
        await("showLeaveButton");
        assertTrue(calls.toString(), calls.contains("showFab"));
    }
}
