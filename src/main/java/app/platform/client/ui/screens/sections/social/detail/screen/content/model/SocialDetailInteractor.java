/*
 * Each call looks at item.rentaTor.isFollowed and picks the message endpoint or the rentaTor
 * endpoint, passing item.rentaTor.id either way. The like call is the exception: it picks like or
 * unlike from its flag and passes the comment's own id. Every call goes through onMain, so no work
 * starts until a subscriber subscribes, and results arrive on the Android main thread.
 */
package app.platform.client.ui.screens.sections.social.detail.screen.content.model;

import java.util.List;

import app.api.response.ApiResponse;
import app.club.messages.ClubMessage;
import app.repository.social.RentaTorRepository;
import app.stream.model.StreamItem;
import comment.api.CommentApi;
import comment.model.CommentModel;
import message.repository.MessageRepository;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import social.update.cache.RentaTor;

/**
 * The server calls of an update's detail: the update itself and its comments, a new comment and a
 * comment's like. An entry that is a message goes through the message calls, by the same id.
 */
public class SocialDetailInteractor {
    public MessageRepository messageRepository;
    public RentaTorRepository rentaTorRepository;
    public CommentApi commentApi;

    public Single<RentaTor> retrieveUpdate(StreamItem item) {
        // The message branch turns its ClubMessage into the update model with toModel(false), so
        // both branches emit the same RentaTor type.
        Single<RentaTor> update = item.rentaTor.isFollowed
                ? messageRepository.getByRemoteId(item.rentaTor.id).map((ClubMessage message) -> message.toModel(false))
                : rentaTorRepository.getByRemoteId(item.rentaTor.id);
        return onMain(update);
    }

    public Single<List<CommentModel>> retrieveComments(StreamItem item) {
        return onMain(item.rentaTor.isFollowed
                ? commentApi.getMessageComments(item.rentaTor.id)
                : commentApi.getRentaTorComments(item.rentaTor.id));
    }

    public Single<ApiResponse> postComment(StreamItem item, String comment) {
        return onMain(item.rentaTor.isFollowed
                ? commentApi.postMessageComment(item.rentaTor.id, comment)
                : commentApi.postRentaTorComment(item.rentaTor.id, comment));
    }

    public Single<ApiResponse> likeComment(CommentModel comment, boolean like) {
        // The flag is the state wanted after the call, not the current one. The presenter passes
        // the negation of userLiked.
        return onMain(like ? commentApi.likeComment(comment.commentId) : commentApi.unlikeComment(comment.commentId));
    }

    /**
     * The call runs on the io scheduler and delivers on the main thread, so subscribers may update
     * views directly.
     */
    private static <T> Single<T> onMain(Single<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
