package velrato.android.common.structure.presentation.base;

import app.presentation.base.Presenter;

/**
 * Presenter of a whole screen, which reports its screen to analytics when shown.
 */
public interface ScreenPresenter<V> extends Presenter<V> {
    default void sendScreenEvent() {
    }
}
