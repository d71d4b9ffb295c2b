/*
 * Rx callback that, for each emitted ActivityInfo, calls the presenter's interactor
 * saveActivityInfo and then binds the info to the presenter. The emitted object must be an
 * ActivityInfo or the cast throws ClassCastException.
 */
package app.player.retrieve;

import app.model.activity.ActivityInfo;

import rx.functions.Action1;

public final class ActivityInfoSaver<T> implements Action1 {
    public final ActivityPlayerPresenter presenter;

    public ActivityInfoSaver(ActivityPlayerPresenter activityPlayerPresenter) {
        this.presenter = activityPlayerPresenter;
    }

    @Override
    public void call(Object o) {
        ActivityInfo activityInfo = (ActivityInfo) o;
        this.presenter.getInteractor().saveActivityInfo(activityInfo);
        ActivityPlayerPresenter.bindActivityInfo(presenter, activityInfo);
    }
}
