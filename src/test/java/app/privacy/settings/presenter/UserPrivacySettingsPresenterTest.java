/*
 * Tests the privacy settings presenter wired by hand against a stub server: requester, API client,
 * options model and settings holder. The view is a dynamic proxy that records each call as its
 * method name plus its single argument, if it has exactly one. The main-thread scheduler is
 * replaced by an immediate one, so results reach the view on the thread that delivers them. Tests
 * wait until an expected call is recorded, then check the recorded calls and read the saved
 * settings back through the requester.
 */
package app.privacy.settings.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.error.ErrorReporter;
import app.privacy.settings.model.PrivacySettingsHolder;
import app.privacy.settings.model.PrivacySettingsOptions;
import app.privacy.settings.model.PrivacyValueOption;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import stubserver.StubServer;
import velrato.android.common.structure.domain.api.userprivacy.requester.UserPrivacyRequester;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Privacy settings: load from the server, change a setting by its dialog callback, save, read back. */
@RunWith(RobolectricTestRunner.class)
public class UserPrivacySettingsPresenterTest {

    private StubServer server;
    private UserPrivacySettingsPresenter presenter;
    private UserPrivacyRequester requester;
    /**
     * Entries are added from whatever thread calls the view, while the test thread iterates the
     * list through waitFor and contains.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private UserPrivacySettingsPresenter.UserPrivacySettingsView view;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        RxAndroidPlugins.getInstance().reset();
        // With an immediate main-thread scheduler, work observed on the main thread runs at once
        // on the delivering thread, with no looper to drive.
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler of the first test that asked for it:
        // dropped here so the hook above applies, and again after the test.
        AndroidSchedulers.reset();
        // The requester gets a client built here, with an application-backed resource retriever,
        // instead of one from the app graph.
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        requester = new UserPrivacyRequester();
        requester.mApiClient = apiClient;
        presenter = new UserPrivacySettingsPresenter();
        presenter.model = new PrivacySettingsOptions();
        presenter.remoteInteractor = new PrivacySettingsHolder();
        presenter.remoteInteractor.settings = requester;
        // Every view method returns null. A call such as showMessaging(PEOPLE_I_FOLLOW) is
        // recorded as "showMessaging PEOPLE_I_FOLLOW", and showLoaded() as "showLoaded".
        view = (UserPrivacySettingsPresenter.UserPrivacySettingsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserPrivacySettingsPresenter.UserPrivacySettingsView.class}, (p, m, args) -> {
                    calls.add(m.getName() + (args != null && args.length == 1 ? " " + args[0] : ""));
                    return null;
                });
    }

    @After
    public void tearDown() {
        // Both resets undo the hook, so later tests get the default main-thread scheduler back.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server.stop();
    }

    private void await(String call) throws InterruptedException {
        TestLogin.waitFor(() -> calls.contains(call));
        // The assertion repeats the wait's condition and lists every recorded call when it fails.
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void loadChangeAndSave() throws Exception {
        presenter.onViewCreated(view);
        await("showLoaded");
        assertTrue(calls.contains("showVisibleName FULL_NAME"));
        assertTrue(calls.contains("showMessaging PEOPLE_I_FOLLOW"));
        // The server's stored values are FULL_NAME and PEOPLE_I_FOLLOW, and 6 options are allowed.
        assertEquals(6, presenter.model.allowedOptions.size());

        // The update objects are called as a choice dialog would call them; the view shows the new
        // value before anything is saved.
        new MessagingPermissionUpdate(presenter).invoke(PrivacyValueOption.EVERYONE_OF_MY_CLUB);
        assertTrue(calls.contains("showMessaging EVERYONE_OF_MY_CLUB"));
        new NameVisibilityUpdate(presenter).invoke(PrivacyValueOption.FIRST_NAME_ONLY);
        assertTrue(calls.contains("showVisibleName FIRST_NAME_ONLY"));

        presenter.onSaveClicked();
        await("showSaved");
        assertFalse(calls.contains("showSaveFailed"));
        // Read back from the server, the saved options come as lower-case snake-case strings.
        assertEquals("everyone_of_my_club", requester.get().toBlocking().value().getCan_send_messages_and_buddy_invites());
        assertEquals("first_name_only", requester.get().toBlocking().value().getVisible_name());
    }

    @Test
    public void savedEverybodyIsShownAsEverybody() throws Exception {
        presenter.onViewCreated(view);
        await("showLoaded");
        new MessagingPermissionUpdate(presenter).invoke(PrivacyValueOption.EVERYBODY);
        presenter.onSaveClicked();
        await("showSaved");
        // Cleared so the assertion sees only what the second load showed.
        calls.clear();
        presenter.onViewCreated(view);
        await("showLoaded");
        assertTrue(calls.toString(), calls.contains("showMessaging EVERYBODY"));
    }

    @Test
    public void saveBeforeLoadFailsAndFailedLoadShowsIt() throws Exception {
        // The view is set directly and nothing is loaded, so the save fails at once, without
        // waiting.
        presenter.view = view;
        presenter.onSaveClicked();
        assertTrue(calls.contains("showSaveFailed"));

        // Points the platform at port 1 on the loopback address so the load fails, and the failure
        // must not be hidden.
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, "http://127.0.0.1:1");
        presenter.onViewCreated(view);
        await("showLoadFailed");
        assertFalse(calls.contains("hideLoadFailed"));
    }
}
