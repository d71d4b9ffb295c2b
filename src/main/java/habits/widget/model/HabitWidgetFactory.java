package habits.widget.model;

import app.resources.ResourceRetriever;

/**
 * Holds the texts the habit rows are built from.
 */
public final class HabitWidgetFactory {
    public ResourceRetriever resourceRetriever;
}
