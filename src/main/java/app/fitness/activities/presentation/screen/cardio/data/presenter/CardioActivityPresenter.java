/*
 * onViewCreated must run first, because it stores the view and ActivityInfo that every selection
 * handler writes through. Each handler mutates the Activity2 in place and calls save. save
 * subscribes to activityDataMapper.updateActivityId and redraws right after subscribing, not in a
 * callback of the update. The heart rate load, when it applies, redraws a second time once its
 * session is set. One dialog reference is tracked at a time.
 */
package app.fitness.activities.presentation.screen.cardio.data.presenter;

import android.app.Dialog;

import java.util.concurrent.TimeUnit;

import activityheartrate.repository.ActivityHeartRateRepository;
import app.activity.db.Activity2;
import app.common.base.domain.model.time.Duration;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.fitness.features.bluetooth.devices.neohealth.go.device.controller.NeoHealthGo;
import app.fitness.features.bluetooth.devices.neohealth.pulse.NeoHealthPulse;
import app.model.activity.ActivityInfo;
import sync.elralor.download.AppComponentHolder;
import ui.dialog.DialogFactory;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;

/**
 * The cardio figures of one activity (duration, calories, distance, speed) and its heart rate.
 * Each figure is edited in a dialog (CardioActivityClickListener); a picked value is stored at once
 * in the user's units and shown.
 */
public class CardioActivityPresenter {
    public ActivityInfo activityInfo;
    public DialogFactory dialogFactory;
    public NeoHealthGo neoHealthGo;
    public NeoHealthPulse neoHealthPulse;
    public ActivityCardioDataView view;
    public ActivityDataMapper activityDataMapper;
    public ActivityHeartRateRepository activityHeartRateRepository;
    /**
     * The dialog shown last through showDialog; null after dismissDialog.
     */
    private Dialog dialog;

    public void onViewCreated(ActivityCardioDataView view, ActivityInfo activityInfo) {
        this.view = view;
        this.activityInfo = activityInfo;
        view.showData(activityInfo);
        // the heart rate is read from the server, for an activity stored there
        if (activityInfo.activity.getRemoteId() != null) {
            // The session is stored on activityInfo, so later redraws, including those after an
            // edit, keep showing it.
            AppComponentHolder.subscribe(AppComponentHolder.schedule(activityHeartRateRepository.get(activityInfo)), session -> {
                activityInfo.heartRateSession = session;
                view.showData(activityInfo);
            });
        }
    }

    public void showDialog(Dialog dialog) {
        // Remembered so that dismissDialog can close it later.
        this.dialog = dialog;
        dialog.show();
    }

    public void dismissDialog() {
        // Only a dialog still on screen is dismissed, but the reference is cleared either way, so
        // a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void onDurationSelected(int seconds) {
        // The picker yields seconds: for example, 1500 becomes a Duration of 1500 seconds, that is
        // 25 minutes.
        activityInfo.activity.setDuration(new Duration(seconds, TimeUnit.SECONDS));
        save();
    }

    public void onCaloriesSelected(float calories) {
        // Math.round on a float gives an int, rounding halves up: 249.5 becomes 250 and 249.4
        // becomes 249.
        activityInfo.activity.setEnergy(Math.round(calories));
        save();
    }

    public void onDistanceSelected(float distance) {
        // The number is kept as typed, tagged with dialogFactory's current distanceUnit, and is
        // not converted here.
        activityInfo.activity.measurement = new Distance(distance, dialogFactory.distanceUnit);
        save();
    }

    public void onSpeedSelected(float speed) {
        // Speed is written into the field named level, tagged with dialogFactory.speedUnit,
        // without conversion.
        activityInfo.activity.level = new Speed(speed, dialogFactory.speedUnit);
        save();
    }

    private void save() {
        Activity2 activity = activityInfo.activity;
        // The update is only scheduled here, and the redraw below shows the edited values whether
        // or not it has finished.
        AppComponentHolder.subscribe(AppComponentHolder.schedule(activityDataMapper.updateActivityId(activity)));
        view.showData(activityInfo);
    }
}
