/*
 * Runs the club member calls of ClubMembersApi against the logged-in stub server for club 10. The
 * API comes from its factory and gets the app graph's API client, the same wiring the coach
 * screens use. One test creates a member, updates it, asks for an invite code, sends the invite
 * e-mail and deactivates it, then reads the stored member straight from the stub to check what
 * each call changed. The other test links a coach to a member, lists the member's coaches and
 * unlinks the coach again.
 */
package club.dalvomex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.api.error.ApiException;
import app.api.response.ApiResponse;
import app.club.member.body.MemberProfileBody;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import club.zalnenex.request.ClubMemberCoachAddRequest;
import club.zalnenex.request.ClubMemberCoachRemoveRequest;
import club.zalnenex.request.ClubMemberCoachesRequest;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach's club member calls: create, update, invite (code and e-mail), deactivate, and the member's coaches. */
@RunWith(RobolectricTestRunner.class)
public class ClubMembersApiTest {

    private StubServer server;
    private ClubMembersApi api;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // as the coach screens' graph builds it
        api = ClubMembersApiFactory.newInstance();
        // Without this client the API has nothing to send its requests with; null is passed as the
        // second argument of the component.
        api.mApiClient = new ComponentImpl(AppComponentHolder.getAppGraph(), null).getApiClient();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the names, a creation timestamp and the e-mail are filled in; every other profile field
     * is null.
     */
    private static MemberProfileBody profile(String firstName, String lastName, String email) {
        return new MemberProfileBody(firstName, lastName, Timestamp.now(), email, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The stub returns "result" as either an array or a single object; for an array the first
     * element is used, so callers can read fields the same way in both cases.
     */
    private static JSONObject first(ApiResponse response) throws Exception {
        Object result = new JSONObject(response.body).get("result");
        return result instanceof JSONArray ? ((JSONArray) result).getJSONObject(0) : (JSONObject) result;
    }

    /**
     * Reads the member with a plain HTTP GET, outside ClubMembersApi, so the checks see what the
     * stub stored and not what the API layer reports back.
     */
    private JSONObject member(long id) throws Exception {
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/api/v1/club/10/member/" + id).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("result");
        }
    }

    @Test
    public void aMemberIsCreatedUpdatedInvitedAndDeactivated() throws Exception {
        // The new member's id comes from "member_id" in the creation response; the later calls all
        // depend on it.
        long id = first(api.post(10, profile("Bo", "Visser", "bo@example.com")).toBlocking().value()).getLong("member_id");

        // The update sends only a new last name; the first name and e-mail are null, and the
        // checks further down show the first name "Bo" is kept.
        assertTrue(api.put(10, id, profile(null, "Visser-de Boer", null)).toBlocking().value().isSuccessful());

        // getString throws if "invite_code" is missing, so this line fails the test without an
        // explicit assertion.
        first(api.getInviteKey(10, id).toBlocking().value()).getString("invite_code");
        assertTrue(api.sendInviteEmail(10, id).toBlocking().value().isSuccessful());

        assertTrue(api.unsubscribe(10, id).toBlocking().value().isSuccessful());
        JSONObject stored = member(id);
        assertEquals("Bo", stored.getString("firstname"));
        assertEquals("Visser-de Boer", stored.getString("lastname"));
        // After unsubscribe the stored member still has both names but its "active" flag is 0.
        assertEquals(0, stored.getInt("active"));

        // a member the club does not have gets no invite code
        try {
            api.getInviteKey(10, 999_999).toBlocking().value();
            fail("an invite code for an unknown member");
        } catch (RuntimeException expected) {
            // The failure may arrive as the ApiException itself or wrapped in a RuntimeException
            // by the blocking call, so both forms pass.
            assertTrue(expected.getCause() instanceof ApiException || expected instanceof ApiException);
        }
    }

    @Test
    public void aMembersCoachesAreLinkedAndUnlinked() throws Exception {
        // Links member 502 of club 10 as a coach of member 501.
        assertTrue(api.executeApiRequest(new ClubMemberCoachAddRequest(10, 501, 502)).toBlocking().value().isSuccessful());
        // Lists member 501's coaches; the array holds one entry per linked coach.
        JSONArray coaches = new JSONObject(api.executeApiRequest(new ClubMemberCoachesRequest(10, 501)).toBlocking().value().body).getJSONArray("result");
        assertEquals(1, coaches.length());
        assertEquals(502, coaches.getJSONObject(0).getLong("coach_member_id"));

        assertTrue(api.executeApiRequest(new ClubMemberCoachRemoveRequest(10, 501, 502)).toBlocking().value().isSuccessful());
        coaches = new JSONObject(api.executeApiRequest(new ClubMemberCoachesRequest(10, 501)).toBlocking().value().body).getJSONArray("result");
        // After the remove request the same list is empty, so removal takes the link out and does
        // not just mark it.
        assertEquals(0, coaches.length());
    }
}
