/*
 * Declares an empty class with no fields or methods.
 */
package mvp.base.view.presenter.core;

/**
 * Declares an empty class with no fields or methods.
 */
public class ViewPresenter {
}
