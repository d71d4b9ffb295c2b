/*
 * Checks MessageRepository against a group message on the logged-in stub server. Setup builds the
 * repository from its factory with suppliers for the API client, request and mapper types, posts
 * one message to group 40 as the coach with a raw OkHttp request, then signs in as a member. The
 * test lists the group's first page, loads that message and its full text, likes it, checks the
 * like count and the likers, and unlikes it.
 */
package message.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.club.messages.ClubMessage;
import app.club.messages.ClubMessageMapper;
import app.club.usercompact.UserCompactRequest;
import app.message.api.MessageApiRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;
import user.compact.UserCompactMapper;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** A group's messages: listed by page, one message and its full text, liked with its likers, unliked. */
@RunWith(RobolectricTestRunner.class)
public class MessageRepositoryTest {

    private StubServer server;
    private MessageRepository messages;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        // The factory takes suppliers rather than instances; get() builds the repository from
        // them.
        messages = MessageRepositoryFactory.create(() -> apiClient, MessageApiRequest::new, ClubMessageMapper::new,
                UserCompactRequest::new, UserCompactMapper::new).get();
        // The coach posts in the group, as the composer sends it.
        Request post = new Request.Builder().url(server.baseUrl() + "/api/v0/group/40/message?act_as_club=10")
                .header("Authorization", okhttp3.Credentials.basic("coach@example.com", "coach-pass-2"))
                .put(RequestBody.create(MediaType.get("application/json"), "{\"message\":\"Run tonight at seven\"}")).build();
        // try-with-resources closes the OkHttp response and frees its connection even when the
        // assertion fails.
        try (Response response = new OkHttpClient().newCall(post).execute()) {
            assertTrue(response.isSuccessful());
        }
        // Signing in happens after the coach's post, so the likes in the test are made by the
        // member and not by the coach.
        TestLogin.signIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void groupMessageIsListedShownAndLiked() {
        // Page 1 with up to 20 messages per page; only the coach's message is expected.
        List<ClubMessage> page = messages.getFromGroups(40, 1, 20).toBlocking().value();
        assertEquals(1, page.size());
        // The id from the list is the remote id the single-message, like and likers calls take.
        int id = page.get(0).messageId;
        assertEquals("Run tonight at seven", messages.getByRemoteId(id).toBlocking().value().message);
        // The full-message call returns the message text itself, not a message object.
        assertEquals("Run tonight at seven", messages.getFullMessageByRemoteId(id).toBlocking().value());

        assertTrue(messages.like(id).toBlocking().value().isSuccessful());
        ClubMessage liked = messages.getByRemoteId(id).toBlocking().value();
        // The like is counted on a fresh load of the message, not on the object loaded earlier.
        assertEquals(1, liked.nrLikes);
        // Likers are paged as well: page 1 with up to 200 entries, and the signed-in member is the
        // first liker.
        assertEquals("Anna Berg", messages.getLikers(id, 1, 200).toBlocking().value().get(0).displayName);
        assertTrue(messages.unlike(id).toBlocking().value().isSuccessful());
        // After unlike, the count on a fresh load goes back to 0.
        assertEquals(0, messages.getByRemoteId(id).toBlocking().value().nrLikes);
    }
}
