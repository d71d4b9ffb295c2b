package app.di.module;

import android.content.Context;
import android.view.View;

import okhttp3.OkHttpClient;

/**
 * The context of the view a view graph is built for, and the app graph's shared HTTP client
 * (built on first use by AppComponent).
 */
public class NetworkModule {

    public final View view;

    public OkHttpClient httpClient;

    public NetworkModule() {
        this(null);
    }

    public NetworkModule(View view) {
        this.view = view;
    }

    public Context provideContext() {
        return view.getContext();
    }

    public Context provideApplicationContext() {
        return view.getContext().getApplicationContext();
    }
}
