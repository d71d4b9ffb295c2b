/*
 * Turns a list of comment JSON models into CommentModel objects for the JSON list converter, one
 * result per entry and in the same order.
 */
package comment.model;

import app.data.common.JsonStringListConverter;

import velrato.android.common.structure.domain.api.comment.jsonmodel.CommentJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps comment JSON to CommentModel; user_liked counts as liked only when it is 1.
 */
public class CommentMapper implements JsonStringListConverter.JsonListMapper<CommentJsonModel, CommentModel> {
    @Override
    public List<CommentModel> mapJsonList(List<CommentJsonModel> jsonModels) {
        // Sized to the input so the list need not grow; a null input list fails here, and an empty
        // one gives an empty list.
        List<CommentModel> comments = new ArrayList<>(jsonModels.size());
        for (CommentJsonModel json : jsonModels) {
            // The arguments follow the constructor's order; userId, nrLikes and timestamp are all
            // int parameters, so a swapped pair among them would still compile.
            comments.add(new CommentModel(json.comment_id, json.comment, json.user_id, json.user_displayname,
                    json.user_avatar, json.nr_likes, json.user_liked == 1, json.timestamp, json.posted_by_employee));
        }
        return comments;
    }
}
