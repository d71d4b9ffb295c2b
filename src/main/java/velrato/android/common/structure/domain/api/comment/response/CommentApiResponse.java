/*
 * Envelope for a list of comments: the "result" array sits beside the members of BaseApiResponse,
 * and getResults returns that same list object.
 */
package velrato.android.common.structure.domain.api.comment.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.comment.jsonmodel.CommentJsonModel;

import java.util.List;

@JsonObject
public class CommentApiResponse extends BaseApiResponse<CommentJsonModel> {
    @JsonField
    public List<CommentJsonModel> result;

    public CommentApiResponse() {
    }

    @Override
    public List<CommentJsonModel> getResults() {
        // Null when "result" was missing or was not a JSON array.
        return this.result;
    }
}
