package velrato.android.common.structure.presentation.progress.selector.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Adds, removes, moves and changes rows at once, so a dragged row does not flicker. */
public class NoAnimationItemAnimator extends DefaultItemAnimator {

    public NoAnimationItemAnimator() {
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
        setSupportsChangeAnimations(false);
    }
}
