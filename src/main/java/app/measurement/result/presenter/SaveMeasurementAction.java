/*
 * Callback given to the save subscription by SaveButtonClickListener. It keeps the presenter so
 * that, when invoked, it can reach the sync commander and the navigator.
 */
package app.measurement.result.presenter;

import velrato.android.common.structure.domain.sync.SyncService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveMeasurementAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MeasurementResultPresenter presenter;

    // Runs once the measurement is saved: leaves this screen and opens the weight metric
    @Override
    public Unit invoke(Integer it) {
        // Sync is started before navigating away. The Integer argument is not used.
        this.presenter.syncCommander.startSync(SyncService.SyncType.SYVEVIO_SYNC);
        this.presenter.getNavigator().goBack();
        this.presenter.getNavigator().openMetricDetail("weight");
        return Unit.INSTANCE;
    }

    public SaveMeasurementAction(MeasurementResultPresenter presenter) {
        // 1 is the function's arity, matching Function1's single parameter.
        super(1);
        this.presenter = presenter;
    }
}
