package app.di.module;

import android.content.Context;

import app.data.common.AppPackage;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/**
 * The application context and what the app graph derives from it.
 */
public class AppModule {

    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public ResourceRetriever provideResourceRetriever() {
        return new ResourceRetrieverImpl(context.getApplicationContext());
    }

    /** The package id the API knows this app by. */
    public AppPackage provideAppPackage() {
        return new AppPackage(context.getPackageName());
    }
}
