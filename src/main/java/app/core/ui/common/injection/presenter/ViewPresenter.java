package app.core.ui.common.injection.presenter;

/** The graph built for one view; the Application hands it out per view. */
public interface ViewPresenter {
}
