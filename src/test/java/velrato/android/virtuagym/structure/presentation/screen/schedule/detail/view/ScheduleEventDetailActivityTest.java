/*
 * Tests the class detail screen that opens from the schedule, each test against a new stub server
 * started before it and stopped after it. Every test reaches the class through
 * ScheduleActivityTest's helpers: openTomorrow moves the seeded class ev-1001 to tomorrow and
 * shows that day, tapClass opens the day's first class and waits until its presenter holds a
 * state, and clubWrite changes the class on the server as the club would. The tests read their
 * outcome from the presenter's eventState, from the local "clubevent" rows for the class and from
 * the dialogs Robolectric recorded.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.DatabaseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import ui.dialog.MessageDialog;
import velrato.android.common.ui.dialog.LoadingDialog;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventState;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.ScheduleActivityTest;

/** A class's screen, reached from the schedule: cancelling a booking, the waiting list of a full class, a class gone meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleEventDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the device's clubevent rows for ev-1001, so 1 means the booking is stored locally and
     * 0 means no booking is stored.
     */
    private static long bookedRows() {
        return DatabaseUtils.queryNumEntries(AppComponentHolder.getAppGraph().database(), "clubevent", "event_id = ?", new String[]{"ev-1001"});
    }

    @Test
    public void cancellingABookedClassAsksWhyAndDropsTheBooking() throws Exception {
        // The class starts bookable, so the first click books it and the screen finishes once the
        // booking is stored.
        ScheduleActivity schedule = ScheduleActivityTest.openTomorrow(server);
        ScheduleEventDetailActivity booking = ScheduleActivityTest.tapClass(schedule);
        booking.findViewById(R.id.action_button).performClick();
        waitFor(booking::isFinishing);
        assertEquals(1, bookedRows());

        // Reopening the same class shows the stored booking, so the button now cancels it instead
        // of booking it.
        ScheduleEventDetailActivity detail = ScheduleActivityTest.tapClass(schedule);
        assertEquals(ScheduleEventState.BOOKED, detail.presenter.eventState);
        detail.findViewById(R.id.action_button).performClick();
        // Cancelling first asks for a reason in a list dialog, and clicking its first entry at
        // index 0 confirms the cancellation.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor(detail::isFinishing);
        assertEquals(0, bookedRows());
    }

    @Test
    public void aFullClassOffersItsWaitingListToJoinAndLeave() throws Exception {
        // The club makes the class a one-place class and the coach takes the place.
        ScheduleActivityTest.clubWrite(server, "PUT", "club/10/event/ev-1001", "{\"max_participants\": 1}");
        // clubWrite signs only "/join" paths as the coach, so another user takes the single place
        // and the member sees the class as FULL.
        ScheduleActivityTest.clubWrite(server, "POST", "club/10/event/ev-1001/join", "{}");
        ScheduleEventDetailActivity detail = ScheduleActivityTest.tapClass(ScheduleActivityTest.openTomorrow(server));
        assertEquals(ScheduleEventState.FULL, detail.presenter.eventState);

        // On a full class the button joins the waiting list, and the assert after each wait checks
        // that the state was really reached.
        detail.findViewById(R.id.action_button).performClick();
        waitFor(() -> detail.presenter.eventState == ScheduleEventState.ON_WAITING_LIST);
        assertEquals(ScheduleEventState.ON_WAITING_LIST, detail.presenter.eventState);
        // A place on the waiting list stores no booking row.
        assertEquals(0, bookedRows());
        // A second click leaves the waiting list, which brings the state back to FULL.
        detail.findViewById(R.id.action_button).performClick();
        waitFor(() -> detail.presenter.eventState == ScheduleEventState.FULL);
        assertEquals(ScheduleEventState.FULL, detail.presenter.eventState);
    }

    @Test
    public void aBookingRefusedAsTheClassFilledMeanwhileLeavesTheScreenUsable() throws Exception {
        ScheduleEventDetailActivity detail = ScheduleActivityTest.tapClass(ScheduleActivityTest.openTomorrow(server));
        // The screen loads while the class still has room, and the class fills only afterwards, so
        // the screen still offers a booking that the server will refuse.
        assertEquals(ScheduleEventState.BOOKABLE, detail.presenter.eventState);
        // The club makes the class a one-place class and the coach takes the place.
        ScheduleActivityTest.clubWrite(server, "PUT", "club/10/event/ev-1001", "{\"max_participants\": 1}");
        ScheduleActivityTest.clubWrite(server, "POST", "club/10/event/ev-1001/join", "{}");

        // The server refuses the booking, so the screen switches to FULL and stores no row.
        detail.findViewById(R.id.action_button).performClick();
        waitFor(() -> detail.presenter.eventState == ScheduleEventState.FULL);
        assertEquals(ScheduleEventState.FULL, detail.presenter.eventState);
        assertEquals(0, bookedRows());
        // None of the loading dialogs may still be showing after the refusal, since the screen
        // must stay usable.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    @Test
    public void aClassRemovedMeanwhileShowsTheLoadError() throws Exception {
        ScheduleActivity schedule = ScheduleActivityTest.openTomorrow(server);
        // The class is deleted after the schedule listed it, so loading its details fails.
        ScheduleActivityTest.clubWrite(server, "DELETE", "club/10/event/ev-1001", "{}");
        ScheduleActivityTest.tapClass(schedule);
        // The failure is read as the text of the latest dialog, a MessageDialog holding the
        // load-failed string.
        assertEquals(schedule.getString(R.string.schedule_event_details_loading_failed), ((MessageDialog) ShadowDialog.getLatestDialog()).getText());
    }
}
