package velrato.android.library.injection.component.view.base.util.helper;

import android.view.View;

import app.component2.ViewModule;
import app.di.module.NetworkModule;
import sync.elralor.download.AppComponentHolder;

/** The view graph of a custom view: its context and the app graph. */
public final class Injector {

    private Injector() {
    }

    public static Object get(View view) {
        return new ViewModule(new NetworkModule(view), AppComponentHolder.getAppGraph(), null);
    }
}
