/*
 * Success callback that likePost subscribes with. When the like request returns an ApiResponse, it
 * only refreshes the presenter's likers button and ignores the response itself.
 */
package app.stream.like;

import app.api.response.ApiResponse;

import rx.functions.Action1;

public final class LikeSuccessAction<T> implements Action1
{
    public final StreamItemBasePresenter presenter;

    public LikeSuccessAction(final StreamItemBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Object o) {
        final ApiResponse response = (ApiResponse)o;
        this.presenter.updateLikersButton();
    }
}
