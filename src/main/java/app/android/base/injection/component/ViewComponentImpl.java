package app.android.base.injection.component;

import app.di.component.AppGraph;

/**
 * The graph of one view: the application graph it reads its dependencies from.
 */
public final class ViewComponentImpl {
    public final AppGraph appComponent;

    public ViewComponentImpl(AppGraph appComponent) {
        this.appComponent = appComponent;
    }
}
