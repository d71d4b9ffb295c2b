/*
 * Lets a Reloader drive the overview presenter: each reload() call reruns loadHabits, which
 * replaces any earlier load subscription.
 */
package habits.history.presentation;

import common.domain.sync.Reloader;

public final class HabitsOverviewReloader extends Reloader {
    public final HabitsOverviewPresenter presenter;
    
    @java.lang.Override()
    public void reload() {
        presenter.loadHabits();
    }
    
    public HabitsOverviewReloader(HabitsOverviewPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
