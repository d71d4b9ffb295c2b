package app.android.common.structure.domain.sync;

import com.crashlytics.android.Crashlytics;

import app.android.common.AppBase;
import app.api.error.ApiException;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncService;

import rx.functions.Action1;

/**
 * Error end of a sync: reports the error, keeps its message as latest_api_error, tells the
 * screens (an API error as SYNC_ERROR, any other as a finished sync) and ends the service.
 */
public class PrintError implements Action1<Throwable> {

    private final SyncService service;

    public PrintError(SyncService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {
        Crashlytics.logException(throwable);
        boolean apiError = throwable instanceof ApiException;
        String message = apiError ? ((ApiException) throwable).getErrorMessage() : String.valueOf(throwable.getMessage());
        AppBase.prefs.preferences.edit().putString("latest_api_error", message).apply();
        service.syncStatus.publish(apiError ? SyncBus.SYNC_ERROR : SyncBus.SYNC_FINISHED, throwable);
        SyncService.finishSync(service);
    }
}
