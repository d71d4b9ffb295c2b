package app.coach.home.account.presenter;

import rx.functions.Action1;

/**
 * Every upload error shows the same generic error. The throwable's details are not shown.
 */
public final class ErrorAction<T> implements Action1 {

    public final CoachHomeAccountPresenter presenter;

    public ErrorAction(CoachHomeAccountPresenter coachHomeAccountPresenter) {
        this.presenter = coachHomeAccountPresenter;
    }

    @Override
    public void call(Object obj) {
        Throwable th = (Throwable) obj;
        // as a refused upload: the picture never uploaded goes, the error shows
        new UploadResultAction<>(this.presenter).call(Boolean.FALSE);
    }
}
