/*
 * Checks the member action screen a coach reaches from a client's detail screen. The label shows
 * the picked client's full name, and the edit dialog starts with the current last name. The dialog
 * rejects a blank name with an error and stays open; on a valid name it closes and updates the
 * label. The edit then has to reach the stub server: the test pulls the coach-clients sync request
 * out of the services the screen started, runs it by hand and polls the server's member record
 * until the new last name appears. setUpCoach and openMemberMenu are static so other tests can
 * reuse the same login and navigation.
 */
package app.fitness.client.presentation.ui.screen.club.member.actions.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.coach.client.view.ClientDetailActivity;
import app.coach.client.view.ClientDetailActivityTest;
import app.ids.ViewIds;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;

/** The member action menu of the client a coach picked, opened from the selected-client bar: editing the member's name reaches the club. */
@RunWith(RobolectricTestRunner.class)
public class MemberActionActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        setUpCoach();
    }

    /** The coach logged in, with the clubs, membership and member permissions the platform reports (the sync service does not run here). */
    public static void setUpCoach() throws Exception {
        // Empties the coach_link table before logging in, so the test starts without stored rows
        // there.
        AppComponentHolder.getAppGraph().database().delete("coach_link", null, null);
        TestLogin.logIn("coach@example.com", "coach-pass-2");
        // Club 10 is both the coach's club list and the primary club; the member permissions are
        // one comma-separated string.
        App.prefs.preferences.edit().putString("profile.coach_clubs", "10").putLong("primary_club.id", 10L)
                .putLong("member.member_id", 502L).putString("member_permissions", "create_member,edit_member").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String lastName(long memberId) throws Exception {
        // Reads the member record straight from the stub server without credentials; when the
        // result field is an array, its first entry is used.
        try (InputStream in = new URL(server.baseUrl() + "/api/v1/club/10/member/" + memberId).openStream()) {
            Object result = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("result");
            return (result instanceof JSONArray ? ((JSONArray) result).getJSONObject(0) : (JSONObject) result).getString("lastname");
        }
    }

    /** The coach opens the client from the client list, then the member menu from the selected-client bar's label. */
    public static MemberActionActivity openMemberMenu() throws Exception {
        ClientDetailActivity detail = ClientDetailActivityTest.openClient(0, 1);
        assertEquals("Anna Berg", ((TextView) detail.findViewById(ViewIds.label)).getText().toString());
        detail.findViewById(ViewIds.label_holder).performClick();
        // Under Robolectric the label tap only records the intent, so the menu is built from that
        // intent to receive the same extras.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberActionActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(MemberActionActivity.class, opened).setup().get();
    }

    @Test
    public void theCoachRenamesThePickedClient() throws Exception {
        MemberActionActivity activity = openMemberMenu();
        assertEquals("Anna Berg", ((TextView) activity.findViewById(ViewIds.label)).getText().toString());

        activity.findViewById(R.id.member_action_edit).performClick();
        assertNotNull(activity.editMemberDialog);
        EditText lastName = activity.editMemberDialog.findViewById(ViewIds.last_name);
        assertEquals("Berg", lastName.getText().toString());

        // an empty last name is not sent: the form stays open and says why
        lastName.setText(" ");
        activity.editMemberDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.editMemberDialog.isShowing());
        assertEquals(activity.getString(R.string.member_name_empty), lastName.getError().toString());

        lastName.setText("Berg-Visser");
        activity.editMemberDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !activity.editMemberDialog.isShowing());
        assertEquals("Anna Berg-Visser", ((TextView) activity.findViewById(ViewIds.label)).getText().toString());

        // the change made here goes out with the coach-clients sync it started
        Intent sync = shadowOf(activity.getApplication()).getNextStartedService();
        // Other services may have been started first; this skips them until the coach-clients sync
        // request comes up.
        while (!SyncService.SyncType.COACH_CLIENTS_SYNC.name().equals(sync.getAction())) {
            sync = shadowOf(activity.getApplication()).getNextStartedService();
        }
        // Robolectric does not run started services, so the service is created and its intent
        // handled directly.
        Robolectric.buildService(SyncService.class, sync).create().get().onHandleIntent(sync);
        // Read failures count as not done yet; the assert after the wait makes a timeout fail.
        waitFor(() -> {
            try {
                return "Berg-Visser".equals(lastName(501));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("Berg-Visser", lastName(501));
    }
}
