/*
 * Success callback that unlikePost subscribes with. Once the unlike request returns an
 * ApiResponse, it only refreshes the presenter's likers button; the response is not read.
 */
package app.stream.like;

import app.api.response.ApiResponse;

import rx.functions.Action1;

public final class UnlikeSuccessAction<T> implements Action1
{
    public final StreamItemBasePresenter presenter;

    public UnlikeSuccessAction(final StreamItemBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Object o) {
        final ApiResponse response = (ApiResponse)o;
        this.presenter.updateLikersButton();
    }
}
