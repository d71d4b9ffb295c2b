package app.injection;

import app.progress.detail.list.ProgressDetailItemDelegate;

/**
 * The members a view's graph injects into the rows that ask for it (the graph a view gets from
 * AppComponentHolder.getComponent(view) implements this).
 */
public interface ViewComponent {

    void inject(ProgressDetailItemDelegate.ViewHolder holder);
}
