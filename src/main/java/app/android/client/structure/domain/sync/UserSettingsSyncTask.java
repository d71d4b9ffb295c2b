package app.android.client.structure.domain.sync;

import android.content.SharedPreferences;

import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.data.common.time.Timestamp;
import app.model.settings.NotificationSettings;
import app.model.settings.NotificationSettings.NotificationType;
import app.settings.repository.UserSettingsRepository;
import app.sync.SyncDataType;
import rx.Single;

/**
 * Downloads the user's settings (UserSettingsRepository) and keeps the two the app holds in its
 * settings file, under the keys SettingsMapper.loadFromPreferences reads back: the exercise
 * calories added to nutrition and the coach avatar. The push switches stay on the server (the
 * notification settings screen reads them there). Emits 1 when stored, 0 for no settings.
 */
public class UserSettingsSyncTask extends BaseSyncTask {

    public UserSettingsRepository userSettingsRepository;

    @Override
    public Single<Number> sync() {
        Timestamp started = Timestamp.now();
        return userSettingsRepository.get().map(settings -> {
            if (settings == null) {
                return 0;
            }
            store(settings);
            SyveVioStorage.setLastSync(SyncDataType.USER_SETTINGS, started);
            return 1;
        });
    }

    /** A value the answer leaves out keeps what is stored. */
    public void store(NotificationSettings settings) {
        Integer calories = settings.getValue(NotificationType.ADD_NUTRITION_EXERCISE_CALORIES);
        Integer avatar = settings.getValue(NotificationType.AVATAR_TYPE);
        App.prefs.ensureLoaded();
        SharedPreferences.Editor editor = App.prefs.preferences.edit();
        if (calories != null) {
            editor.putBoolean("usersettings.nutrition_add_calories_burned", calories == 1);
        }
        if (avatar != null) {
            editor.putInt("usersettings.avatar_type", avatar);
        }
        editor.apply();
    }
}
