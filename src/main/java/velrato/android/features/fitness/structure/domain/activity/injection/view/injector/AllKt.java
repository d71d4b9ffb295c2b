package velrato.android.features.fitness.structure.domain.activity.injection.view.injector;

import android.view.View;

import app.component.AppComponentImpl2;
import app.di.module.NetworkModule;
import sync.elralor.download.AppComponentHolder;

/** The graph of a view shown in a screen: the app graph with the view's screen as context. */
public final class AllKt {

    private AllKt() {
    }

    public static Object injector(View view) {
        AppComponentImpl2 component = new AppComponentImpl2(new NetworkModule(view), null, AppComponentHolder.getAppGraph(), null);
        component.activityContext = view.getContext();
        component.component = AppComponentHolder.getAppGraph();
        return component;
    }
}
