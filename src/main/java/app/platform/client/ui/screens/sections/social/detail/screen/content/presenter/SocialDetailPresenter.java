package app.platform.client.ui.screens.sections.social.detail.screen.content.presenter;

import java.util.ArrayList;
import java.util.List;

import app.data.common.ApiClientHelper;
import app.navigation.Navigator;
import app.platform.client.ui.screens.sections.social.detail.screen.content.model.SocialDetailInteractor;
import app.platform.client.ui.screens.sections.social.detail.screen.content.model.SocialDetailModel;
import app.stream.model.StreamItem;
import comment.model.CommentModel;
import rx.subscriptions.CompositeSubscription;
import social.update.cache.RentaTor;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * An update's detail: the update and its comments; a new comment is sent (an empty one is not) and
 * a comment's like flips. The entry keeps the update's counts, so the screen that opened the detail
 * shows them once it gets the entry back.
 */
public class SocialDetailPresenter {

    public interface View {
        void showUpdate(RentaTor update);

        void showComments(List<CommentModel> comments);

        void clearCommentText();

        void showError(int message);
    }

    public SocialDetailInteractor interactor;
    public SocialDetailModel model;
    public Navigator navigator;
    /** Cleared when the screen goes. */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /** The entry the detail was opened for, with the counts it changed. */
    public StreamItem streamItem;

    private View view;
    private final List<CommentModel> comments = new ArrayList<>();

    public void onViewCreated(View view, StreamItem streamItem) {
        this.view = view;
        this.streamItem = streamItem;
        subscriptions.add(interactor.retrieveUpdate(streamItem).subscribe(view::showUpdate, ApiClientHelper::logException));
        loadComments();
    }

    private void loadComments() {
        subscriptions.add(interactor.retrieveComments(streamItem).subscribe(loaded -> {
            comments.clear();
            comments.addAll(loaded);
            streamItem.rentaTor.commentCount = loaded.size();
            view.showComments(comments);
        }, ApiClientHelper::logException));
    }

    public void onSendClicked(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        subscriptions.add(interactor.postComment(streamItem, text.trim()).subscribe(response -> {
            view.clearCommentText();
            loadComments();
        }, error -> view.showError(R.string.social_error_cant_comment)));
    }

    /** The own like on a comment flips at once; a failed call takes it back. */
    public void onCommentLikeClicked(final CommentModel comment) {
        final boolean like = !comment.userLiked;
        setLiked(comment, like);
        subscriptions.add(interactor.likeComment(comment, like).subscribe(response -> {
        }, error -> {
            setLiked(comment, !like);
            view.showError(like ? R.string.social_error_cant_like : R.string.social_error_cant_unlike);
        }));
    }

    private void setLiked(CommentModel comment, boolean liked) {
        comment.userLiked = liked;
        comment.nrLikes += liked ? 1 : -1;
        view.showComments(comments);
    }

}
