/*
 * Cleanup step that deletes every stored checkin barcode through the service. It reports to the
 * given subscriber through a MessageEvent labelled for this step, and DefaultErrorHandler receives
 * any error.
 */
package app.sync.clean;

import app.data.common.DefaultErrorHandler;
import app.fit.common.lib.data.checkin.barcode.CheckinBarcodeService;
import app.android.common.structure.domain.sync.MessageEvent;

import app.fit.common.lib.data.cleanup.task.CleanupCommand;

import rx.SingleSubscriber;

/**
 * Deletes all checkin barcodes.
 */
public class CleanCheckinBarcodesCommand extends CleanupCommand {

    public CheckinBarcodeService checkinBarcodeService;

    @Override
    public void call(final SingleSubscriber subscriber) {
        checkinBarcodeService.deleteAll().subscribe(new MessageEvent<>(subscriber, "clean all checkin barcodes"), new DefaultErrorHandler());
    }
}
