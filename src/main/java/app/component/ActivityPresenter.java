package app.component;

/** The graph built for one activity; the Application hands it out per activity. */
public interface ActivityPresenter {
}
