package unnamed;

import android.view.View;

import velrato.android.virtuagym.structure.presentation.widget.coachselection.MyCoachSelectorView;

/**
 * A tap on one of the coaches of the coach selector: 0 the male coach, 1 the female one. Picking
 * the other coach stores the choice and plays that coach's video; taps while a video plays and
 * taps on the coach already chosen do nothing.
 */
public final class CoachSelectionClickAction implements View.OnClickListener {
    public final int coachId;
    public final Object host;

    public CoachSelectionClickAction(int coachId, Object host) {
        this.coachId = coachId;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        MyCoachSelectorView selector = (MyCoachSelectorView) host;
        boolean male = coachId == 0;
        if (selector.videoIsPlaying || selector.hasMaleCoach == male) {
            return;
        }
        selector.hasMaleCoach = male;
        selector.setCoachGender();
        selector.playNewCoachSelectedVideo();
    }
}
