package app.schedule.detail.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.analytics.AnalyticsTracker;
import app.android.common.App;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.database.migration.DatabaseHelper;
import app.ixbedor.api.IxbeDorRequest;
import app.profile.ActivityCalorieCalculator;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import okhttp3.OkHttpClient;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.structure.domain.api.ixbedor.requester.IxbeDorSyncSource;
import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleCache;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleLocalSource;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleRemoteSource;
import velrato.android.virtuagym.structure.domain.db.ixbedor.sync.IxbeDorSyncTask;
import velrato.android.virtuagym.structure.domain.db.ixbedor.sync.IxbeDorSyncer;
import velrato.android.virtuagym.structure.domain.model.ixbedor.IxbeDorMapper;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventRepository;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventState;
import velrato.android.virtuagym.structure.domain.sync.result.SyncResultProcessor;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.ScheduleActivityTest;

/** Class detail: load, book and cancel a class against the stub server; the booked-events sync follows. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleEventDetailPresenterTest {

    private StubServer server;
    private ScheduleEventDetailPresenter presenter;
    private SQLiteDatabase db;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private String guid = "ev-1001";

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).putString("profile.email", "anna@example.com").commit();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 12, null))).build();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler of the first test that asked for it:
        // dropped here so the hook above applies, and again after the test.
        AndroidSchedulers.reset();

        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        ScheduleRequester requester = new ScheduleRequester();
        requester.mApiClient = apiClient;
        requester.remoteSource = new ScheduleRemoteSource();
        requester.localSource = new ScheduleLocalSource();
        requester.cache = new ScheduleCache();
        ScheduleEventRetrieveInteractor interactor = new ScheduleEventRetrieveInteractor();
        interactor.scheduleRequester = requester;
        interactor.repository = new ScheduleEventRepository();

        UserDetails userDetails = new UserDetails();
        db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "test.db").getWritableDatabase();
        IxbeDorSyncSource source = new IxbeDorSyncSource();
        source.mApiClient = apiClient;
        source.mapper = new IxbeDorMapper();
        source.request = new IxbeDorRequest();
        IxbeDorSyncer syncer = new IxbeDorSyncer();
        syncer.source = source;
        syncer.processor = new SyncResultProcessor();
        syncer.processor.database = db;
        syncer.userDetails = userDetails;
        IxbeDorSyncTask syncTask = new IxbeDorSyncTask();
        syncTask.syncer = syncer;
        syncTask.permissionInteractor = new SyncPermissionInteractor();
        syncTask.permissionInteractor.userDetails = userDetails;

        presenter = new ScheduleEventDetailPresenter();
        presenter.scheduleEventRetrieveInteractor = interactor;
        presenter.userDetails = userDetails;
        presenter.clubFeatures = new ClubFeatureFlags();
        // The club list is not synced here: no club name, so the event keeps its own location.
        presenter.clubRepository = new ClubRepository();
        presenter.clubRepository.clubListSource = () -> rx.Observable.just(java.util.Collections.emptyList());
        presenter.ixbeDorSync = syncTask;
        presenter.syncCommander = new SyncCommander(RuntimeEnvironment.getApplication());
        presenter.activityCalorieCalculator = new ActivityCalorieCalculator();
        presenter.analyticsInteractor = new AnalyticsTracker(RuntimeEnvironment.getApplication());
        presenter.view = (ScheduleEventDetailPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ScheduleEventDetailPresenter.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "getScheduleEventGuid": return guid;
                        case "getClubId": return 10L;
                        default: return null;
                    }
                });
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server.stop();
    }

    private void await(String method) throws InterruptedException {
        for (int i = 0; i < 100 && !calls.contains(method); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
        }
        assertTrue(method + " not called: " + calls, calls.contains(method));
    }

    private int bookedRows() {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM clubevent WHERE event_id = ?", new String[]{"ev-1001"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void bookThenCancelAClass() throws Exception {
        presenter.loadEventDetails(guid);
        // The state is set after the details are shown, just before the action button.
        await("setActionButton");
        assertEquals("Morning spin", presenter.scheduleEvent.name);
        assertEquals(ScheduleEventState.BOOKABLE, presenter.eventState);

        calls.clear();
        presenter.onActionButtonClicked();
        await("onEventActionComplete");
        assertEquals(1, bookedRows());

        calls.clear();
        presenter.loadEventDetails(guid);
        await("setActionButton");
        assertEquals(ScheduleEventState.BOOKED, presenter.eventState);
        calls.clear();
        presenter.cancelEvent("other");
        await("onEventActionComplete");
        assertEquals(0, bookedRows());
    }

    @Test
    public void joinAndLeaveTheWaitingListOfAFullClass() throws Exception {
        // The club makes the class a one-place class and the coach takes the place.
        ScheduleActivityTest.clubWrite(server, "PUT", "club/10/event/ev-1001", "{\"max_participants\": 1}");
        ScheduleActivityTest.clubWrite(server, "POST", "club/10/event/ev-1001/join", "{}");
        presenter.loadEventDetails(guid);
        await("setActionButton");
        assertEquals(ScheduleEventState.FULL, presenter.eventState);

        calls.clear();
        presenter.onActionButtonClicked();
        await("setActionButton");
        assertEquals(ScheduleEventState.ON_WAITING_LIST, presenter.eventState);
        assertEquals(0, bookedRows());

        calls.clear();
        presenter.onActionButtonClicked();
        await("setActionButton");
        assertEquals(ScheduleEventState.FULL, presenter.eventState);
    }

    @Test
    public void unknownClassShowsTheLoadError() throws Exception {
        guid = "ev-none";
        presenter.loadEventDetails(guid);
        await("showLoadError");
    }
}
