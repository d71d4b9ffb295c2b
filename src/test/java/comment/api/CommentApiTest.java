package comment.api;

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
import comment.model.CommentMapper;
import comment.model.CommentModel;
import comment.response.CommentApiResponseParser;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Comments on a stream update: listed, posted, liked and unliked. */
@RunWith(RobolectricTestRunner.class)
public class CommentApiTest {

    private StubServer server;
    private CommentApi comments;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        comments = CommentApiFactory.create(() -> apiClient, CommentApiResponseParser::new, CommentMapper::new).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void commentIsPostedListedAndLiked() {
        assertTrue(comments.getRentaTorComments(300).toBlocking().value().isEmpty());
        assertTrue(comments.postRentaTorComment(300, "See you there").toBlocking().value().isSuccessful());

        List<CommentModel> listed = comments.getRentaTorComments(300).toBlocking().value();
        assertEquals(1, listed.size());
        CommentModel comment = listed.get(0);
        assertEquals("See you there", comment.comment);
        assertEquals(0, comment.nrLikes);

        assertTrue(comments.likeComment(comment.commentId).toBlocking().value().isSuccessful());
        CommentModel liked = comments.getRentaTorComments(300).toBlocking().value().get(0);
        assertEquals(1, liked.nrLikes);
        assertTrue(liked.userLiked);
        assertTrue(comments.unlikeComment(comment.commentId).toBlocking().value().isSuccessful());
        assertEquals(0, comments.getRentaTorComments(300).toBlocking().value().get(0).nrLikes);

    }
}
