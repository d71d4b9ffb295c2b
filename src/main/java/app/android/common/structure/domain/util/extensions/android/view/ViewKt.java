package app.android.common.structure.domain.util.extensions.android.view;

import android.animation.LayoutTransition;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.android.base.injection.component.ViewComponentImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.ui.view.util.extensions.ViewExtensions;

/**
 * View helpers: visibility, click actions and the view's graph.
 */
public final class ViewKt {

    private ViewKt() {
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Runs the action with the clicked view on each click. */
    public static void onClick(View view, final Function1<? super View, Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                action.invoke(clicked);
            }
        });
    }

    /** The graph of the view, built on the application graph. */
    public static ViewComponentImpl getAppComponent(View view) {
        return new ViewComponentImpl(AppComponentHolder.getAppGraph());
    }

    public static void show(View view) {
        ViewExtensions.show(view);
    }

    public static void hide(View view) {
        ViewExtensions.hide(view);
    }

    /** Fades the view in over the given time (mask bit 1: the default, 200 ms). */
    public static void animateAlpha$default(View view, long duration, int mask) {
        if ((mask & 1) != 0) {
            duration = 200L;
        }
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /** Lets the layout animate its children's moves when their constraints change. */
    public static void setupConstraints(ConstraintLayout layout) {
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        layout.setLayoutTransition(transition);
    }
}
