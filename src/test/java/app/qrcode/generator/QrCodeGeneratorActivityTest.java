/*
 * Checks the member's rotating check-in code screen end to end against the stub server, driving
 * its refresh timer with a virtual clock instead of real time. setUp signs in and stores a primary
 * club and member id, then routes every RxJava computation scheduler to the shared TestScheduler.
 * The test reaches the screen through the home menu, waits for the club's city, and then advances
 * the clock one second at a time with tick. Each second's work on the main thread is run before
 * the drawable and timer text are compared.
 */
package app.qrcode.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import app.navigation.NavigationItemView;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The member's check-in code, opened from the home menu: under it the club's city, replaced by a fresh code when its timer runs out. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorActivityTest {

    private StubServer server;
    /**
     * Virtual time starts at zero and moves only when the test advances it, so the timer's
     * countdown is fully deterministic.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).putLong("member.member_id", 501L).commit();
        // The hook must be set before the screen is built, so its timer is created on the virtual
        // clock rather than a real one.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps later tests in the same process from running their computation
        // work on this test's frozen clock.
        RxJavaHooks.reset();
        server.stop();
    }

    /** The clock runs on second by second, the screen handling each second. */
    private void tick(int seconds) {
        // Advancing one second per step, with the looper idled after each, lets every countdown
        // emission reach the views before the next one is produced.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the menu item with the given title. A NavigationItemView with another
     * title returns null at once, and its children are not searched. It returns null when nothing
     * in the tree matches.
     */
    private static NavigationItemView find(View view, String title) {
        if (view instanceof NavigationItemView) {
            return title.equals(((TextView) view.findViewById(R.id.navigation_title)).getText().toString()) ? (NavigationItemView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NavigationItemView found = find(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeMenuOpensTheCodeThatRefreshesWhenTheTimerRunsOut() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        // The check-in item is found by its displayed title under the menu's container, and its
        // inner card receives the click.
        find(home.findViewById(R.id.screen_container), home.getString(R.string.qr_code_check_in)).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(QrCodeGeneratorActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<QrCodeGeneratorActivity> controller = Robolectric.buildActivity(QrCodeGeneratorActivity.class, opened).setup();
        QrCodeGeneratorActivity screen = controller.get();
        TextView club = screen.findViewById(ViewIds.qr_code_text);
        // The city arrives from the server asynchronously, so the assertion waits until the text
        // is non-empty.
        TestLogin.waitFor(() -> club.getText().length() > 0);
        assertEquals("Leiden", club.getText().toString());
        assertNotNull(screen.findViewById(ViewIds.qr_code_border));

        // triggerActions runs work that is due at the current virtual time without moving the
        // clock, which draws the first code and starts the countdown at its full value.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView code = screen.findViewById(ViewIds.qr_code);
        Drawable first = code.getDrawable();
        assertNotNull(first);
        TextView timer = screen.findViewById(ViewIds.timer);
        assertEquals(String.valueOf(QrCodeGeneratorPresenter.REFRESH_SECONDS), timer.getText().toString());

        // After REFRESH_SECONDS minus one ticks, the countdown reads "1", and the original
        // drawable must still be shown.
        tick(QrCodeGeneratorPresenter.REFRESH_SECONDS - 1);
        assertSame("no new code before the timer runs out", first, code.getDrawable());
        assertEquals("1", timer.getText().toString());

        tick(1);
        Drawable second = code.getDrawable();
        assertNotSame(first, second);

        // Once paused, a full refresh period of ticks must leave the second drawable in place.
        controller.pause();
        tick(QrCodeGeneratorPresenter.REFRESH_SECONDS);
        assertSame("a paused screen gets no codes", second, code.getDrawable());
    }
}
