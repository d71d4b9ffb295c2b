/*
 * Holds an AssetManager, an AudioCueLoader and its own ResourceRetriever. The loader carries a
 * separate ResourceRetriever field.
 */
package app.fit.extra.coach.presentation.screen.workout.player.activity.audio;

import android.content.res.AssetManager;
import app.resources.ResourceRetriever;

public class AudioCuePlayer {
    public AssetManager assetManager;
    public AudioCueLoader cueLoader;
    public ResourceRetriever resourceRetriever;
}
