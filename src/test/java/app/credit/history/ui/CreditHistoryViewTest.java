package app.credit.history.ui;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

/** The picked client's credit in the member menu: the coach adds credits with a note, the club keeps them and the edit is listed; it never goes below 0. */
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

    private static String amount(CreditHistoryView view) {
        return ((TextView) view.findViewById(ViewIds.amount)).getText().toString();
    }

    /** Anna's balance of group classes as the club keeps it. */
    private int clubBalance() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/api/v1/club/10/credit?member_id=501").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("result").getJSONObject(0).getInt("credit_amount");
        }
    }

    @Test
    public void creditsAddedWithANoteReachTheClubAndShowInTheHistoryAndNeverGoBelowZero() throws Exception {
        MemberActionActivity menu = MemberActionActivityTest.openMemberMenu();
        CreditHistoryView view = menu.findViewById(R.id.member_credits);
        waitFor(() -> view.getVisibility() == View.VISIBLE && view.findViewById(ViewIds.loader).getVisibility() == View.GONE);
        View noContent = view.findViewById(ViewIds.no_content);
        assertEquals(View.VISIBLE, noContent.getVisibility());
        assertEquals("Group classes", ((TextView) view.findViewById(ViewIds.title)).getText().toString());
        assertEquals("5", amount(view));
        assertFalse("nothing to save yet", view.findViewById(ViewIds.button_save).isEnabled());

        for (int i = 0; i < 3; i++) {
            view.findViewById(ViewIds.increase_button).performClick();
        }
        assertEquals("8", amount(view));
        assertEquals("+3", ((TextView) view.findViewById(ViewIds.subtitle)).getText().toString());
        ((TextView) view.findViewById(ViewIds.input)).setText("bought a 3-class card");
        view.findViewById(ViewIds.button_save).performClick();
        waitFor(() -> view.adapter.items != null && view.adapter.items.size() == 1);
        assertEquals(1, view.adapter.items.size());
        assertEquals("bought a 3-class card", view.adapter.items.get(0).note);
        assertEquals(8, clubBalance());
        assertEquals(View.GONE, noContent.getVisibility());
        assertEquals("8", amount(view));
        assertEquals("", ((TextView) view.findViewById(ViewIds.input)).getText().toString());

        // taking off more than the member has stops at 0
        for (int i = 0; i < 10; i++) {
            view.findViewById(ViewIds.decrease_button).performClick();
        }
        assertEquals("0", amount(view));
        assertEquals("-8", ((TextView) view.findViewById(ViewIds.subtitle)).getText().toString());
    }
}
