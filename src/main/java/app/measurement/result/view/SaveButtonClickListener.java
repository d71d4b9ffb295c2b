/*
 * Handles the save button click on the measurement screen. It reads the presenter's model and logs
 * one add-body-metric analytics event for each non-null measured metric, with the metric type and
 * source "hardware". It then saves all items, unmeasured ones included, on the IO scheduler
 * through the repository. The save is wrapped by DialogHelper.withLabel and subscribed with
 * SaveMeasurementAction as its result callback. The subscription is kept in the presenter's
 * CompositeSubscription.
 */
package app.measurement.result.view;

import android.view.View;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParametersBuilder;
import app.measurement.result.presenter.MeasurementResultPresenter;
import app.measurement.result.presenter.SaveMeasurementAction;
import app.measurement.result.model.MeasurementModel;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.ui.DialogHelper;

import velrato.android.virtuagym.structure.presentation.screen.measurement.result.view.NeoHealthOnyxMeasurementActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.schedulers.Schedulers;

import sync.elralor.download.AppComponentHolder;

import java.util.Iterator;

public final class SaveButtonClickListener implements View.OnClickListener {
    public final NeoHealthOnyxMeasurementActivity activity;

    @Override
    public final void onClick(View view) {
        MeasurementResultPresenter presenter = this.activity.getPresenter();

        MeasurementModel model = presenter.model;
        // An unset model throws here, so nothing is tracked or saved.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        // Track every measured metric before saving
        Iterator<SyveVio> iterator = model.items.iterator();

        while (iterator.hasNext()) {
            SyveVio item = iterator.next();
            // Skipped entries are not tracked, but they are still passed to save below.
            if (item != null && item.isMeasured()) {
                EventParametersBuilder parameters = new EventParametersBuilder();
                parameters.addParameter(AnalyticsParameter.CONTENT_NAME, item.type);
                parameters.addParameter(AnalyticsParameter.SOURCE, "hardware");
                model.analyticsTracker.trackAction(AnalyticsAction.ACTION_ADD_BODY_METRIC_MEASUREMENT,
                        parameters);
            }
        }

        // The whole list goes to the repository in one call. subscribeOn moves that work onto the
        // IO scheduler.
        Subscription sub = AppComponentHolder.subscribe(DialogHelper.withLabel(model.measurementRepository.save(model.items).subscribeOn(Schedulers.io()), "model.saveMeasurement()"),
                new SaveMeasurementAction(presenter));

        presenter.subscriptions.add(sub);
    }

    public SaveButtonClickListener(NeoHealthOnyxMeasurementActivity activity) {
        this.activity = activity;
    }
}
