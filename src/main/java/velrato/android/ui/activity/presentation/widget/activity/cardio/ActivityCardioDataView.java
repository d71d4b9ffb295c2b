/*
 * Builds a vertical column of five clickable text fields in the constructor, then fills them from
 * an activity's info in showData. Each field's click listener gets the field's array index, so one
 * number both places the figure and selects its action. Heart-rate screen requests are forwarded
 * to the HeartRateScreens host when one has been set, and are dropped while none is.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.fitness.activities.presentation.screen.cardio.data.presenter.CardioActivityPresenter;
import app.fitness.common.widget.format.NumberFormats;
import app.model.activity.ActivityInfo;
import unnamed.CardioActivityClickListener;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The cardio figures of an activity, each a field that opens its editor: duration (0), calories
 * (1), distance (2), speed (3) and heart rate (4). The heart-rate screens are the host's.
 */
public class ActivityCardioDataView extends LinearLayout {

    /** The host's heart-rate screens of an activity (by its local id). */
    public interface HeartRateScreens {
        void openHeartRateDetails(long activityLocalId);

        void openHeartRateMeasurement(long activityLocalId);
    }

    public CardioActivityPresenter presenter;
    public HeartRateScreens heartRateScreens;
    /**
     * The array index is the action number. The constructor fills every slot before showData can
     * run, so showData writes to all five without null checks.
     */
    public final TextView[] fields = new TextView[5];

    public ActivityCardioDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Adding the fields in index order makes their top-to-bottom order on screen match the
        // action numbers.
        for (int action = 0; action < fields.length; action++) {
            fields[action] = new TextView(context);
            fields[action].setOnClickListener(new CardioActivityClickListener(action, this));
            addView(fields[action]);
        }
    }

    public CardioActivityPresenter getPresenter() {
        return presenter;
    }

    public void showData(ActivityInfo activityInfo) {
        // Shows elapsed time as hours, minutes and seconds; for example, 3725 seconds is shown as
        // 1:02:05.
        fields[0].setText(DateUtils.formatElapsedTime(activityInfo.activity.duration.getSeconds()));
        fields[1].setText(String.valueOf(activityInfo.getCalories()));
        fields[2].setText(NumberFormats.decimal().format(activityInfo.activity.measurement.value));
        fields[3].setText(NumberFormats.decimal().format(activityInfo.activity.level.value));
        // Without heart-rate data the field shows a dash instead of an average of zero.
        fields[4].setText(activityInfo.hasHeartRate() ? String.valueOf(activityInfo.getAverageHeartRate()) : "-");
    }

    public void openHeartRateDetails(long activityLocalId) {
        // Does nothing until a host assigns heartRateScreens, so a click before then has no
        // effect.
        if (heartRateScreens != null) {
            heartRateScreens.openHeartRateDetails(activityLocalId);
        }
    }

    public void openHeartRateMeasurement(long activityLocalId) {
        if (heartRateScreens != null) {
            heartRateScreens.openHeartRateMeasurement(activityLocalId);
        }
    }

    public void showNoDeviceConnected() {
        Toast.makeText(getContext(), R.string.heart_rate_no_device_connected, Toast.LENGTH_LONG).show();
    }
}
