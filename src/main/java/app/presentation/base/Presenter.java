package app.presentation.base;

/**
 * A presenter bound to a view of type V.
 */
public interface Presenter<V> {
    /** Called once the view exists; the default keeps no reference. */
    default void onViewCreated(V view) {
    }
}
