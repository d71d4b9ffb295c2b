/*
 * Provider that looks up the input method system service from the AppModule's context and casts it
 * to InputMethodManager. The lookup runs again on every get.
 */
package app.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Provider;

/**
 * Provides the input method manager of the application context.
 */
public final class InputMethodManagerModule implements Provider<InputMethodManager> {

    public final AppModule module;

    public InputMethodManagerModule(AppModule module) {
        this.module = module;
    }

    @Override
    public InputMethodManager get() {
        return (InputMethodManager) module.context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
