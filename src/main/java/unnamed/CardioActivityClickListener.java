/*
 * Turns a tap on one of five cardio data fields into an edit dialog or a heart-rate action, chosen
 * by the action id fixed at construction. Ids 0 to 3 each read a current value from the
 * presenter's activityInfo, build a duration or number picker through the presenter's
 * dialogFactory, attach a listener built around the presenter, and show the picker through that
 * presenter. Id 4 decides between heart-rate details, a no-device message, a timing warning or a
 * new measurement. All state lives on the presenter, which is fetched from the view on each click.
 * Every presenter field read must already be initialised, or the read throws.
 */
package unnamed;

import android.view.View;

import app.fitness.activities.presentation.screen.cardio.data.presenter.CaloriesSelectedListener;
import app.fitness.activities.presentation.screen.cardio.data.presenter.CardioActivityPresenter;
import app.fitness.activities.presentation.screen.cardio.data.presenter.DistanceSelectedListener;
import app.fitness.activities.presentation.screen.cardio.data.presenter.DurationSelectedListener;
import app.fitness.activities.presentation.screen.cardio.data.presenter.SpeedSelectedListener;
import app.core.common.data.base.value.Distance;
import app.core.unit.DistanceUnit;
import app.core.common.data.base.value.Speed;
import app.core.unit.SpeedUnit;
import app.model.activity.ActivityInfo;
import app.activitydefinition.ActivityDefinition;
import app.common.base.domain.model.time.Duration;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import ui.dialog.DialogFactory;
import app.fitness.common.widget.dialog.NumberInputDialog;
import app.fitness.common.widget.dialog.picker.DurationPickerDialog;
import app.fitness.common.widget.format.NumberFormats;
import app.fitness.features.bluetooth.devices.neohealth.go.device.controller.NeoHealthGo;
import app.fitness.features.bluetooth.devices.neohealth.pulse.NeoHealthPulse;
import app.fitness.features.resources.ids.Strings;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes clicks on the cardio data view to its presenter; the action id picks the handler.
 */
public final class CardioActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 duration, 1 calories, 2 distance, 3 speed, 4 heart rate.
     * Any other value reaches throw null, which raises a NullPointerException.
     */
    public final int actionId;
    /**
     * Held as Object and cast to ActivityCardioDataView inside every case. Passing any other type
     * compiles, but fails with ClassCastException on the first click rather than at construction.
     */
    public final Object activityView;

    /**
     * Stores both values without checks; the id and the view type are only tested when a click
     * arrives.
     */
    public CardioActivityClickListener(int actionId, Object activityView) {
        this.actionId = actionId;
        this.activityView = activityView;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is fetched from the view again in each case rather than cached here, so
        // whatever presenter the view returns at click time is the one used.
        switch(this.actionId) {
            case  0: {
                CardioActivityPresenter presenter = ((ActivityCardioDataView) activityView).getPresenter();
                ActivityInfo activityInfo = presenter.activityInfo;
                if (activityInfo == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same pair guards every presenter field read
                    // below.
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                // Read before dismissDialog, so a missing activityInfo throws before any dialog is
                // touched.
                Duration duration = activityInfo.activity.duration;
                // Each editing case calls dismissDialog before building its picker and later
                // passes the new picker to showDialog, so showing and closing dialogs stays with
                // the presenter.
                presenter.dismissDialog();
                DialogFactory dialogFactory = presenter.dialogFactory;
                if (dialogFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                    throw null;
                }
                DurationPickerDialog durationPicker = dialogFactory.createDurationPicker();
                durationPicker.setTitle(Strings.edit_cardio_activity_duration_title);
                // showHours is switched off before the value is set. The value is passed in
                // seconds, so a 25-minute session starts the picker at 1500.
                durationPicker.showHours = false;
                durationPicker.setValue(duration.getSeconds());
                // The listener is built around the same presenter that shows the dialog.
                durationPicker.listener = new DurationSelectedListener(presenter);
                presenter.showDialog(durationPicker);
            }
            break;
            case  1: {
                CardioActivityPresenter presenter = ((ActivityCardioDataView) activityView).getPresenter();
                presenter.dismissDialog();
                CaloriesSelectedListener caloriesListener = new CaloriesSelectedListener(presenter);
                DialogFactory dialogFactory = presenter.dialogFactory;
                if (dialogFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                    throw null;
                }
                NumberInputDialog numberPicker = dialogFactory.createNumberPicker();
                numberPicker.setTitle(Strings.edit_cardio_activity_calories_title);
                // Calories are capped at 9999, and the picker starts from the activity's stored
                // calories.
                numberPicker.maxValue = 9999;
                ActivityInfo activityInfo = presenter.activityInfo;
                if (activityInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                numberPicker.value = activityInfo.getCalories();
                numberPicker.setListener(caloriesListener);
                presenter.showDialog(numberPicker);
            }
            break;
            case  2: {
                CardioActivityPresenter presenter = ((ActivityCardioDataView) activityView).getPresenter();
                presenter.dismissDialog();
                DialogFactory dialogFactory = presenter.dialogFactory;
                if (dialogFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                    throw null;
                }
                NumberInputDialog numberPicker = dialogFactory.createNumberPicker();
                // The unit label needs both the factory's resourceRetriever and its distanceUnit,
                // and each is checked separately before use.
                ResourceRetriever resourceRetriever = dialogFactory.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
                DistanceUnit distanceUnit = dialogFactory.distanceUnit;
                if (distanceUnit == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("distanceUnit");
                    throw null;
                }
                int nameResId = distanceUnit.getNameResId();
                // The cast requires the factory's retriever to be a ResourceRetrieverImpl; any
                // other ResourceRetriever fails here with ClassCastException.
                numberPicker.unitLabel = ((ResourceRetrieverImpl) resourceRetriever).getString(nameResId);
                // The chained assignment gives displayFormat and inputFormat the same decimal
                // format object, so typing and display share one format.
                numberPicker.displayFormat = numberPicker.inputFormat = NumberFormats.decimal();
                numberPicker.setTitle(Strings.edit_cardio_activity_distance_title);
                // Distance is capped at 999 in whatever unit distanceUnit names, with no
                // conversion done here.
                numberPicker.maxValue = 999;
                ActivityInfo activityInfo = presenter.activityInfo;
                if (activityInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                Distance distance = activityInfo.activity.measurement;
                // A null measurement stops the click at this check, before the picker's value is
                // set or the dialog is shown.
                Intrinsics.checkNotNullExpressionValue(distance, "activityInfo.distance");
                numberPicker.value = distance.value;
                numberPicker.setListener(new DistanceSelectedListener(presenter));
                presenter.showDialog(numberPicker);
            }
            break;
            case  3: {
                CardioActivityPresenter presenter = ((ActivityCardioDataView) activityView).getPresenter();
                presenter.dismissDialog();
                DialogFactory dialogFactory = presenter.dialogFactory;
                if (dialogFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                    throw null;
                }
                NumberInputDialog numberPicker = dialogFactory.createNumberPicker();
                ResourceRetriever resourceRetriever = dialogFactory.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
                // Built the same way as distance, but the label comes from the factory's speedUnit
                // and the cap is 99.
                SpeedUnit velocityUnit = dialogFactory.speedUnit;
                if (velocityUnit == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("velocityUnit");
                    throw null;
                }
                int nameResId = velocityUnit.getNameResId();
                numberPicker.unitLabel = ((ResourceRetrieverImpl) resourceRetriever).getString(nameResId);
                numberPicker.displayFormat = numberPicker.inputFormat = NumberFormats.decimal();
                numberPicker.setTitle(Strings.edit_cardio_activity_speed_title);
                numberPicker.maxValue = 99;
                ActivityInfo activityInfo = presenter.activityInfo;
                if (activityInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                Speed speed = activityInfo.activity.level;
                // The activity's level field supplies the speed; a null level stops the click
                // here.
                Intrinsics.checkNotNullExpressionValue(speed, "activityInfo.speed");
                numberPicker.value = speed.value;
                numberPicker.setListener(new SpeedSelectedListener(presenter));
                presenter.showDialog(numberPicker);
            }
            break;
            case  4: {
                // 1 when a heart rate device is paired and connected
                int i = 1;
                // Unlike the editing cases, this branch never calls dismissDialog.
                CardioActivityPresenter presenter = ((ActivityCardioDataView) activityView).getPresenter();
                NeoHealthGo goDevice = presenter.neoHealthGo;
                if (goDevice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("neoHealthGo");
                    throw null;
                }
                // The pulse device is read only when the go device is not both paired and
                // connected, so neoHealthPulse may stay uninitialised while the go device is
                // connected. i drops to 0 only when neither device is both paired and connected.
                if (!(goDevice.isPaired() && goDevice.isConnected())) {
                    NeoHealthPulse pulseDevice = presenter.neoHealthPulse;
                    if (pulseDevice == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("neoHealthPulse");
                        throw null;
                    }
                    if (!(pulseDevice.isPaired() && pulseDevice.isConnected())) {
                        i = 0;
                    }
                }
                ActivityInfo activityInfo = presenter.activityInfo;
                if (activityInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                // Recorded heart rate takes priority over every other check: details open even
                // when no device is connected.
                if (activityInfo.hasHeartRate()) {
                    ActivityCardioDataView cardioView = presenter.view;
                    if (cardioView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    ActivityInfo activityInfo2 = presenter.activityInfo;
                    if (activityInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                        throw null;
                    }
                    Long activityLocalId = activityInfo2.activity.getLocalId();
                    // The boxed local id is checked before longValue unboxes it, so a null id
                    // throws at this check.
                    Intrinsics.checkNotNullExpressionValue(activityLocalId, "activityInfo.activityLocalId");
                    cardioView.openHeartRateDetails(activityLocalId.longValue());
                    return;
                }
                // Reached only without recorded heart rate. With no usable device, the view shows
                // its no-device message and no dialog is built.
                if (i == 0) {
                    ActivityCardioDataView view2 = presenter.view;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    view2.showNoDeviceConnected();
                    return;
                }
                ActivityInfo activityInfo2 = presenter.activityInfo;
                if (activityInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                // A past activity without heart rate gets a warning instead of a measurement. The
                // message dialog is shown directly with show(), not through the presenter's
                // showDialog.
                if (activityInfo2.isInPast()) {
                    ActivityInfo activityInfo3 = presenter.activityInfo;
                    if (activityInfo3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                        throw null;
                    }
                    if (!activityInfo3.hasHeartRate()) {
                        DialogFactory dialogFactory = presenter.dialogFactory;
                        if (dialogFactory != null) {
                            dialogFactory.createMessageDialog(Integer.valueOf(Strings.info), Strings.dialog_heart_rate_warning_past).show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                            throw null;
                        }
                    }
                }
                ActivityInfo activityInfo3 = presenter.activityInfo;
                if (activityInfo3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                // A future activity also gets a warning, so only an activity that is neither past
                // nor future reaches the measurement below.
                if (activityInfo3.isInFuture()) {
                    DialogFactory dialogFactory = presenter.dialogFactory;
                    if (dialogFactory != null) {
                        dialogFactory.createMessageDialog(Integer.valueOf(Strings.info), Strings.dialog_heart_rate_warning_future).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                        throw null;
                    }
                }
                // Worked case: the go device is unpaired, the pulse device is paired and
                // connected, and the activity has no heart rate and is neither past nor future.
                // Then i is 1, both warnings are skipped, and the measurement opens for the
                // activity's local id.
                ActivityCardioDataView view3 = presenter.view;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                ActivityInfo activityInfo4 = presenter.activityInfo;
                if (activityInfo4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                    throw null;
                }
                Long activityLocalId2 = activityInfo4.activity.getLocalId();
                Intrinsics.checkNotNullExpressionValue(activityLocalId2, "activityInfo.activityLocalId");
                view3.openHeartRateMeasurement(activityLocalId2.longValue());
            }
            break;
            default:
                // Ids outside 0 to 4 raise a NullPointerException here, as throw null does.
                throw null;
        }
    }
}
