/*
 * Tests the member menu's credit views, one per service, against the stub server. setUp starts the
 * server and prepares the coach before each test. The test waits until both service views have
 * finished loading and checks their starting amounts of 5 and 2. It then edits each view once
 * through change(): raising group classes by 3 and lowering swim lessons by 1. After each edit it
 * compares the shown amount and history with the balances the club stores, read by clubBalances().
 * Finally it checks that lowering a credit stops at 0.
 */
package app.credit.history.ui;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.fitness.client.presentation.ui.screen.club.member.actions.view.MemberActionActivity;
import app.fitness.client.presentation.ui.screen.club.member.actions.view.MemberActionActivityTest;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;

/** The picked client's credits in the member menu, a view per service: the coach raises one with a note and lowers the other, the club keeps each apart and each lists its own edit; a credit never goes below 0. */
@RunWith(RobolectricTestRunner.class)
public class CreditHistoryViewTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        MemberActionActivityTest.setUpCoach();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a child TextView's text by id inside one service view.
     */
    private static String text(CreditHistoryView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Anna's balances of group classes and swim lessons as the club keeps them. */
    private String clubBalances() throws Exception {
        // The club and member ids are fixed in the URL. The result array is read as classes first
        // and swim second, the same order as the views, so it returns for example "8,2".
        try (InputStream in = new URL(server.baseUrl() + "/api/v1/club/10/credit?member_id=501").openStream()) {
            JSONArray result = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("result");
            return result.getJSONObject(0).getInt("credit_amount") + "," + result.getJSONObject(1).getInt("credit_amount");
        }
    }

    /** Clicks the button, types the note and saves; waits for the saved edit in the history. */
    private static void change(CreditHistoryView view, int button, int clicks, String note) throws Exception {
        // Each click moves the pending amount by one step, so three increases from 5 give 8.
        for (int i = 0; i < clicks; i++) {
            view.findViewById(button).performClick();
        }
        ((TextView) view.findViewById(ViewIds.input)).setText(note);
        view.findViewById(ViewIds.button_save).performClick();
        // Waits until the history holds exactly one entry, so this helper only fits a view's first
        // edit, and each view is edited through it once.
        waitFor(() -> view.adapter.items.size() == 1);
    }

    @Test
    public void eachServiceIsRaisedOrLoweredOnItsOwnAndNeverBelowZero() throws Exception {
        MemberActionActivity menu = MemberActionActivityTest.openMemberMenu();
        ViewGroup services = menu.findViewById(R.id.member_credits);
        // ViewGroup.findViewById on the container returns the first match in traversal order,
        // which is the loader of child 0. The second loader is therefore looked up in child 1
        // explicitly.
        waitFor(() -> services.getChildCount() == 2 && services.findViewById(ViewIds.loader).getVisibility() == View.GONE
                && services.getChildAt(1).findViewById(ViewIds.loader).getVisibility() == View.GONE);
        CreditHistoryView classes = (CreditHistoryView) services.getChildAt(0);
        CreditHistoryView swim = (CreditHistoryView) services.getChildAt(1);
        assertEquals("Group classes", text(classes, ViewIds.title));
        assertEquals("Swim lessons", text(swim, ViewIds.title));
        assertEquals("5", text(classes, ViewIds.amount));
        assertEquals("2", text(swim, ViewIds.amount));
        // The empty-history placeholder shows until the first edit is saved.
        assertEquals(View.VISIBLE, classes.findViewById(ViewIds.no_content).getVisibility());
        // Saving stays disabled until the amount has been changed.
        assertFalse("nothing to save yet", classes.findViewById(ViewIds.button_save).isEnabled());

        change(classes, ViewIds.increase_button, 3, "bought a 3-class card");
        assertEquals("bought a 3-class card", classes.adapter.items.get(0).note);
        // Only classes changed, from 5 to 8; swim keeps its 2 on the server.
        assertEquals("8,2", clubBalances());
        assertEquals(View.GONE, classes.findViewById(ViewIds.no_content).getVisibility());
        assertEquals("8", text(classes, ViewIds.amount));
        // Saving clears the note field.
        assertEquals("", text(classes, ViewIds.input));
        assertEquals("2", text(swim, ViewIds.amount));
        assertEquals(0, swim.adapter.items.size());

        change(swim, ViewIds.decrease_button, 1, "missed lesson");
        // A single decrease is stored as a change of -1, and the balance goes from 2 to 1.
        assertEquals(-1, swim.adapter.items.get(0).change);
        assertEquals("8,1", clubBalances());
        assertEquals("1", text(swim, ViewIds.amount));
        // The swim edit does not add to the classes history; each view lists only its own edits.
        assertEquals(1, classes.adapter.items.size());

        // taking off more than the member has stops at 0
        for (int i = 0; i < 10; i++) {
            // Ten decreases from 8 stop the amount at 0. The subtitle shows the pending change as
            // -8, so only the 8 credits that existed are taken off. Nothing is saved here.
            classes.findViewById(ViewIds.decrease_button).performClick();
        }
        assertEquals("0", text(classes, ViewIds.amount));
        assertEquals("-8", text(classes, ViewIds.subtitle));
    }
}
