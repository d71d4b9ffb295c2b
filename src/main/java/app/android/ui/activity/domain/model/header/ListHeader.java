package app.android.ui.activity.domain.model.header;

/**
 * The line shown above a list, e.g. how many activities a diary day holds or how many are
 * selected. The list's screen shows it again whenever its rows are redrawn.
 */
public class ListHeader {

    public String title;

    public ListHeader(String title) {
        this.title = title;
    }
}
