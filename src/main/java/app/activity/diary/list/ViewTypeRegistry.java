package app.activity.diary.list;

/**
 * View types of the diary day list: activity rows and linked-activity groups.
 */
public final class ViewTypeRegistry {

    public static final int ACTIVITY = 1;
    public static final int LINKED_ACTIVITIES = 2;

    public static final Companion Companion = new Companion();

    private ViewTypeRegistry() {
    }

    public static final class Companion {

        private Companion() {
        }

        /** The view type of a single activity row. */
        public int getViewType() {
            return ACTIVITY;
        }
    }
}
