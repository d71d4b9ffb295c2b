package velrato.android.resources.ids;

import app.ids.ViewIds;

/** The view ids the shared widgets look up. */
public final class CommonViewIds {
    public static final int pager = ViewIds.pager;

    private CommonViewIds() {
    }
}
