package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.footer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderBus;

/**
 * Posts a tap on the club finder's list footer, or a drag or fling of it upwards, on the
 * {@link ClubFinderBus}.
 */
public class FooterGestureListener extends GestureDetector.SimpleOnGestureListener {

    public static final class DraggedUp {
    }

    public static final class SingleTapUp {
    }

    private boolean draggedUp;

    @Override
    public boolean onDown(MotionEvent e) {
        draggedUp = false;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        new ClubFinderBus().post(new SingleTapUp());
        return true;
    }

    /** One post per gesture, once the finger has moved up. */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!draggedUp && e1 != null && e2.getY() < e1.getY()) {
            draggedUp = true;
            new ClubFinderBus().post(new DraggedUp());
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!draggedUp && velocityY < 0) {
            draggedUp = true;
            new ClubFinderBus().post(new DraggedUp());
        }
        return true;
    }
}
