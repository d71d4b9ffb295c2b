/*
 * Offers the comment calls of the API service as Rx Singles. The two list reads, for messages and
 * for RentaTor items, share getList, which runs the raw response through the response parser and
 * then through the comment mapper. The like, unlike and post calls return the raw ApiResponse
 * unmapped. The parser and mapper fields are read when getList builds its chain, so they must be
 * set before any list call is made.
 */
package comment.api;

import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;

import comment.model.CommentMapper;
import comment.model.CommentModel;
import comment.request.CommentLikeRequest;
import comment.request.MessageCommentsRequest;
import comment.request.PostMessageCommentRequest;
import comment.request.PostRentaTorCommentRequest;
import comment.request.RentaTorCommentsRequest;
import comment.response.CommentApiResponseParser;

import rx.Single;

import java.util.List;

public class CommentApi extends ApiService {

    /**
     * Set by CommentApiMembersInjector, either directly or through CommentApiFactory.get.
     */
    public CommentMapper mCommentMapper;
    public CommentApiResponseParser mApiResponseParser;

    /**
     * Parsing comes before mapping; swapping the two map steps would hand the model mapper a
     * response that has not been parsed yet.
     */
    @NonNull
    private Single<List<CommentModel>> getList(GetRequest request) {
        return executeApiRequest(request)
                .map(new ApiResponseMapper(this.mApiResponseParser))
                .map(new ModelListMapper(this.mCommentMapper));
    }

    public Single<List<CommentModel>> getMessageComments(int remoteId) {
        return getList(new MessageCommentsRequest(remoteId));
    }

    /**
     * The int id is widened to the long that RentaTorCommentsRequest takes.
     */
    public Single<List<CommentModel>> getRentaTorComments(int remoteId) {
        return getList(new RentaTorCommentsRequest(remoteId));
    }

    /**
     * Like and unlike build the same request and differ only in its flag, which becomes 1 here and
     * 0 in unlikeComment.
     */
    public Single<ApiResponse> likeComment(long remoteId) {
        return executeApiRequest(new CommentLikeRequest(remoteId, true));
    }

    public Single<ApiResponse> postMessageComment(int remoteId, String comment) {
        return executeApiRequest(new PostMessageCommentRequest(remoteId, comment));
    }

    public Single<ApiResponse> postRentaTorComment(int remoteId, String comment) {
        return executeApiRequest(new PostRentaTorCommentRequest(remoteId, comment));
    }

    public Single<ApiResponse> unlikeComment(long remoteId) {
        return executeApiRequest(new CommentLikeRequest(remoteId, false));
    }
}
