package app.fit.common.structure.injection.module.activity;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import app.android.common.core.injection.module.activity.ActivityModule;

/** Provides the activity, as an AppCompatActivity, of the activity the module was built for. */
public final class AppCompatActivityProviderFactory implements Provider<AppCompatActivity> {

    private final ActivityModule module;

    public AppCompatActivityProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return (AppCompatActivity) module.activity;
    }
}
