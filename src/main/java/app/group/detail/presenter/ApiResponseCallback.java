/*
 * Reacts to an API response by clearing the presenter's loading state and then refreshing the
 * presenter. It does this only when the response reports success.
 */
package app.group.detail.presenter;

import app.api.response.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ApiResponseCallback<T> implements Action1 {
    public final GroupDetailPresenter presenter;

    public ApiResponseCallback(GroupDetailPresenter groupDetailPresenter) {
        this.presenter = groupDetailPresenter;
    }

    @Override
    public void call(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullExpressionValue(apiResponse, "apiResponse");
        // A failed response leaves the loading flag set.
        if (apiResponse.isSuccessful()) {
            GroupDetailPresenter.setLoading(this.presenter, false);
            this.presenter.refresh();
        }
    }
}
