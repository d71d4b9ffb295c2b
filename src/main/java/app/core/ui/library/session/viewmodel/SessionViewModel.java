package app.core.ui.library.session.viewmodel;

/** The graph the Application hands out to a view's view model. */
public interface SessionViewModel {
}
