package velrato.android.common.structure.domain.api.comment.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.response.ApiResponse;

import com.bluelinelabs.logansquare.LoganSquare;

import comment.response.CommentApiResponseParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velrato.android.common.structure.domain.api.comment.jsonmodel.CommentJsonModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentApiResponseJsonTest {

    private static final String BODY = "{\"statuscode\":200,\"statusmessage\":\"OK\",\"timestamp\":1700000000,"
            + "\"result_count\":2,\"result\":["
            + "{\"comment_id\":11,\"comment\":\"Nice run\",\"user_id\":5,\"user_displayname\":\"Ann\","
            + "\"user_avatar\":\"a.png\",\"nr_likes\":3,\"user_liked\":1,\"timestamp\":1699990000,"
            + "\"posted_by_employee\":true,\"unknown\":{\"nested\":[1,2]}},"
            + "{\"comment_id\":12,\"comment\":\"Thanks\",\"user_id\":6,\"posted_by_employee\":false}]}";

    @Test
    public void parsesStatusFieldsAndResultList() throws Exception {
        CommentApiResponse response = LoganSquare.parse(BODY, CommentApiResponse.class);

        assertEquals(200, response.getStatuscode());
        assertEquals("OK", response.getStatusmessage());
        assertEquals(1700000000L, response.getTimestamp());
        assertEquals(2L, response.getResult_count());
        List<CommentJsonModel> comments = response.getResults();
        assertEquals(2, comments.size());
        CommentJsonModel first = comments.get(0);
        assertEquals(11L, first.comment_id);
        assertEquals("Nice run", first.comment);
        assertEquals("Ann", first.user_displayname);
        assertEquals(3, first.nr_likes);
        assertTrue(first.posted_by_employee);
        assertEquals(12L, comments.get(1).comment_id);
        assertNull(comments.get(1).user_avatar);
        assertFalse(comments.get(1).posted_by_employee);
    }

    @Test
    public void writtenJsonReadsBackTheSame() throws Exception {
        CommentApiResponse response = LoganSquare.parse(BODY, CommentApiResponse.class);

        String written = LoganSquare.serialize(response);
        CommentApiResponse again = LoganSquare.parse(written, CommentApiResponse.class);

        assertTrue(written, written.contains("\"statuscode\":200"));
        assertEquals(response.getTimestamp(), again.getTimestamp());
        assertEquals(2, again.result.size());
        assertEquals("Nice run", again.result.get(0).comment);
        assertEquals(1699990000, again.result.get(0).timestamp);
        assertEquals(6, again.result.get(1).user_id);
    }

    @Test
    public void apiResponseMapperHandsOutTheResultModels() {
        ApiResponse apiResponse = new ApiResponse(200, "OK", BODY, "GET", "http://127.0.0.1/api/v0/update/1/comments");

        List<CommentJsonModel> comments = new ApiResponseMapper<CommentJsonModel>(new CommentApiResponseParser()).call(apiResponse);

        assertEquals(2, comments.size());
        assertEquals("Thanks", comments.get(1).comment);
    }
}
