package app.android.common.structure.domain.util.extensions.android.view;

import android.view.View;

import app.android.base.injection.component.ViewComponentImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sync.elralor.download.AppComponentHolder;

/**
 * View helpers: visibility, click actions and the view's graph.
 */
public final class ViewKt {

    private ViewKt() {
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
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
}
