/*
 * A one-argument Kotlin function that tells the presenter's current view to refresh, throwing if
 * the presenter's view has not been assigned yet.
 */
package i.a.c.c.l.c.b.a.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewUpdateAction extends Lambda implements Function1 {
    public final HabitSettingsPresenter presenter;

    @Override
    public Object invoke(Object argument) {
        ((Number) argument).intValue();
        HabitSettingsPresenter.HabitSettingsView currentView = this.presenter.view;
        if (currentView != null) {
            currentView.refreshView();
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    public ViewUpdateAction(HabitSettingsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
