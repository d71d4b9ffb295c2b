package app.android.common.core.injection.module.activity;

import javax.inject.Provider;

import mvp.base.view.presenter.core.ViewPresenter;

/**
 * Makes the activity graph's presenter (the graph keeps the first one).
 */
public final class PresenterFactory implements Provider<ViewPresenter> {
    public final ActivityModule activityModuleParam;

    public PresenterFactory(ActivityModule activityModuleParam) {
        this.activityModuleParam = activityModuleParam;
    }

    @Override
    public ViewPresenter get() {
        return new ViewPresenter();
    }
}
