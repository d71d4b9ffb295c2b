package app.android.common.structure.presentation.widget.dialog.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.data.common.time.Timestamp;

/**
 * Decides what the rate-app dialog's answers do. When the dialog shows is decided by the base
 * screen from {@link #rateSettings}.
 */
public class RateDialogPresenter {
    public Context context;
    public RateSettings rateSettings;

    public RateDialogPresenter(Context context) {
        this.context = context;
        this.rateSettings = new RateSettings(context);
    }

    /** Opens the app's store page and never asks again. */
    public void onRateClicked() {
        rateSettings.setRated(true);
        String packageName = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    /** Asks again one day from now. */
    public void onRemindLaterClicked() {
        rateSettings.setRemindTimestamp(Timestamp.now());
    }

    public void onNeverClicked() {
        rateSettings.setRated(true);
    }
}
