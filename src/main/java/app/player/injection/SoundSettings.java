/*
 * Reads and writes three sound toggles (countdown, motivation and progress) in the app-wide
 * preferences. Each getter falls back to a boolean resource default when its key has never been
 * written, so resourceRetriever must be set, and must be a ResourceRetrieverImpl, before any
 * getter runs. The setters do not use the retriever and write through apply(), which saves
 * asynchronously.
 */
package app.player.injection;

import app.android.common.App;
import app.android.common.AppBase;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.pro.exerk.R;

public final class SoundSettings {
    public ResourceRetriever resourceRetriever;

    public final boolean isCountdownSoundEnabled() {
        App prefs = AppBase.prefs;
        ResourceRetriever retriever = this.resourceRetriever;
        // The resource default is looked up even when a value is stored, because the argument is
        // evaluated before getBoolean runs.
        return prefs.getBoolean("sound.countdown", ((ResourceRetrieverImpl) retriever).getBooleanResource(R.bool.setting_play_countdown));
    }

    public final boolean isMotivationSoundEnabled() {
        App prefs = AppBase.prefs;
        ResourceRetriever retriever = this.resourceRetriever;
        return prefs.getBoolean("sound.motivation", ((ResourceRetrieverImpl) retriever).getBooleanResource(R.bool.setting_play_motivation));
    }

    public final boolean isProgressSoundEnabled() {
        App prefs = AppBase.prefs;
        ResourceRetriever retriever = this.resourceRetriever;
        return prefs.getBoolean("sound.progress", ((ResourceRetrieverImpl) retriever).getBooleanResource(R.bool.setting_play_progress));
    }

    public final void setCountdownSoundEnabled(boolean enabled) {
        AppBase.prefs.sharedPreferences.edit().putBoolean("sound.countdown", enabled).apply();
    }

    public final void setMotivationSoundEnabled(boolean enabled) {
        AppBase.prefs.sharedPreferences.edit().putBoolean("sound.motivation", enabled).apply();
    }

    public final void setProgressSoundEnabled(boolean enabled) {
        AppBase.prefs.sharedPreferences.edit().putBoolean("sound.progress", enabled).apply();
    }
}
