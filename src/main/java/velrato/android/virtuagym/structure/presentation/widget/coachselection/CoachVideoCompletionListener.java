package velrato.android.virtuagym.structure.presentation.widget.coachselection;

import android.media.MediaPlayer;

/** The chosen coach's video has played: the selector takes taps again. */
public final class CoachVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MyCoachSelectorView selector;

    public CoachVideoCompletionListener(MyCoachSelectorView selector) {
        this.selector = selector;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        selector.videoIsPlaying = false;
    }
}
