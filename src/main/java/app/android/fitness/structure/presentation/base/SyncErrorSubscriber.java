/*
 * Handles sync errors from the bus: it ignores the ApiException and reruns the owning activity's
 * account check, which may log the user out.
 */
package app.android.fitness.structure.presentation.base;

import app.api.error.ApiException;

import rx.functions.Action1;

public final class SyncErrorSubscriber<T> implements Action1<ApiException> {
    public final FitnessBaseActivity activity;

    public SyncErrorSubscriber(FitnessBaseActivity fitnessBaseActivity) {
        this.activity = fitnessBaseActivity;
    }

    @Override
    public void call(ApiException apiException) {
        FitnessBaseActivity.access$logoutUserIfAccountError(this.activity);
    }
}
