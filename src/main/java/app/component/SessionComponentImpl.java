/*
 * Supplies a service's dependencies from the application graph: injectActivityDependencies sets a
 * new SessionRequestFactory and a new image loader on the object passed in. The loader is built on
 * the application context with coreComponent's connection settings, as in
 * AppComponentImpl.createImageLoader, and nothing is cached, so each injection gets fresh objects.
 */
package app.component;

import android.content.Context;

import app.android.coach.session.request.SessionRequestFactory;
import app.android.coach.session.request.injection.ActivityDependencies;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import app.di.component.AppGraph;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;

public final class SessionComponentImpl implements ServiceComponent {
    public final AppGraph coreComponent;

    public SessionComponentImpl(
            AppGraph coreComponentParam,
            ServiceModule serviceModuleParam) {
        this.coreComponent = coreComponentParam;
    }

    /**
     * Returns an ImageLoader, despite the method's name. A null application context or connection
     * config throws NullPointerException before anything is returned.
     */
    public final ImageLoader createRetrofitConfig() {
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ImageLoader retrofitConfig = new ImageLoader(context);
        ConnectionConfig connectionConfig = coreComponent.connectionConfig();
        dagger.internal.Preconditions.checkNotNull(connectionConfig, "Cannot return null from a non-@Nullable component method");
        retrofitConfig.connectionConfig = connectionConfig;
        return retrofitConfig;
    }

    public void injectActivityDependencies(ActivityDependencies appBase) {
        appBase.requestFactory = new SessionRequestFactory();
        appBase.imageLoader = createRetrofitConfig();
    }
}
