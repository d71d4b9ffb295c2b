/*
 * Holds a ResourceRetriever in one public field, with no methods.
 */
package app.fit.extra.coach.presentation.screen.workout.player.activity.audio;

import app.resources.ResourceRetriever;

public class AudioCueLoader {
    public ResourceRetriever resourceRetriever;
}
