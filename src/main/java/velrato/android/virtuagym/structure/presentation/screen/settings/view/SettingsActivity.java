package velrato.android.virtuagym.structure.presentation.screen.settings.view;

import android.content.Intent;
import android.os.Bundle;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.ids.ViewIds;
import notifications.settings.view.NotificationSettingsActivity;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity;

/** The settings: a row each for the notification settings and the privacy settings, opening that screen, and the logout. */
public class SettingsActivity extends FitnessBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(ViewIds.notification_settings).setOnClickListener(v -> startActivity(new Intent(this, NotificationSettingsActivity.class)));
        findViewById(ViewIds.privacy_settings).setOnClickListener(v -> startActivity(new Intent(this, UserPrivacySettingsActivity.class)));
        // The app's logout: the clean steps empty the user's tables, then the login screen opens
        // (with no message: the member chose it).
        findViewById(ViewIds.logout_settings).setOnClickListener(v -> logoutWithMessage(""));
    }
}
