package common.presentation.navigation;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Window animations for starting a screen: the anim resource for the screen that comes in and
 * the one for the screen that goes (0 keeps it still underneath).
 */
public enum ScreenTransition {
    PUSH_IN_FROM_RIGHT(R.anim.push_in_from_background_right, 0);

    private final int enterAnim;
    private final int exitAnim;

    ScreenTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }
}
