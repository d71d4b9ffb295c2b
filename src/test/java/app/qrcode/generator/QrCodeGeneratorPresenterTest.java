package app.qrcode.generator;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The member's check-in code: encrypted, under the club's details, replaced by a fresh one when its timer runs out. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorPresenterTest {

    private StubServer server;
    private CmaAccessActivity login;
    private final TestScheduler clock = new TestScheduler();
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> seconds = new ArrayList<>();
    private String shownName;
    private boolean encryptionError;

    private final QrCodeGeneratorPresenter.View screen = new QrCodeGeneratorPresenter.View() {
        public void showQrCode(String qrCodeString) { codes.add(qrCodeString); }
        public void showUserName(String userName) { shownName = userName; }
        public void setTimerColor(int textColor) { }
        public void setTimerSeconds(int timerSeconds) { seconds.add(timerSeconds); }
        public void hideTimer() { }
        public void showEncryptionError() { encryptionError = true; }
        public boolean isClubMember() { return true; }
    };

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        login = TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The member as the first sync after login stores it (the sync service does not run here).
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).putLong("member.member_id", 501L).commit();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    /** The clock runs on second by second, the screen handling each second. */
    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private QrCodeGeneratorPresenter presenter(boolean withEncryptor) {
        ApplicationComponent graph = DependencyFactory.getComponent(login);
        QrCodeGeneratorPresenter presenter = new QrCodeGeneratorPresenter();
        presenter.clubRepository = graph.clubRepository();
        presenter.userDetails = graph.userDetails();
        presenter.primaryColor = new PrimaryColor(0xFF112233);
        presenter.analyticsInteractor = graph.createAnalyticsTracker();
        presenter.encryptor = withEncryptor ? graph.appGraph.getEncryptor() : null;
        return presenter;
    }

    @Test
    public void showsTheClubAndRefreshesTheCodeWhenTheTimerRunsOut() throws Exception {
        QrCodeGeneratorPresenter presenter = presenter(true);
        presenter.onViewCreated(screen);
        waitFor(() -> shownName != null);
        assertEquals("Leiden", shownName);

        presenter.onViewResumed();
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        int first = codes.size();
        assertTrue(codes.get(first - 1).startsWith("vg_checkin_qr="));
        assertEquals(QrCodeGeneratorPresenter.REFRESH_SECONDS, (int) seconds.get(0));

        tick(QrCodeGeneratorPresenter.REFRESH_SECONDS - 1);
        assertEquals("no new code before the timer runs out", first, codes.size());
        assertEquals(1, (int) seconds.get(seconds.size() - 1));

        tick(1);
        assertEquals(first + 1, codes.size());
        assertNotEquals(codes.get(first - 1), codes.get(first));

        presenter.onViewPaused();
        tick(QrCodeGeneratorPresenter.REFRESH_SECONDS);
        assertEquals("a paused screen gets no codes", first + 1, codes.size());
    }

    @Test
    public void withoutEncryptionNoCodeIsShown() {
        QrCodeGeneratorPresenter presenter = presenter(false);
        presenter.view = screen;
        presenter.createQrCode();
        assertTrue(encryptionError);
        assertEquals("", codes.get(0));
    }
}
