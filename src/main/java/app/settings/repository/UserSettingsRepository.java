/*
 * Reads and saves the user's notification settings over the API. get() runs a
 * SyncUserSettingsRequest for the club in mUserDetails and maps the response through
 * UserSettingsParser into NotificationSettings. put() turns the settings into a JSON body with
 * mUserSettingsMapper and sends a SaveUserSettingsRequest. Both injected fields must be set before
 * either call.
 */
package app.settings.repository;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.domain.api.usersettings.response.UserSettingsApiResponse;

import app.android.common.App;
import velrato.android.common.structure.domain.UserDetails;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.data.common.ApiClientHelper;
import app.model.settings.NotificationSettings;
import app.model.settings.SettingsMapper;
import app.settings.body.UserSettingsJsonBody;
import app.settings.request.SaveUserSettingsRequest;
import app.settings.request.SyncUserSettingsRequest;

import java.io.IOException;

import rx.Single;
import rx.functions.Func1;

public class UserSettingsRepository extends ApiService {

    public UserSettingsRepository() {
    }

    /**
     * This is an inner class, not a static one, so it can use the enclosing repository's
     * mUserSettingsMapper. It yields null for an unsuccessful response, or when LoganSquare fails
     * to parse the body; only the parse failure is logged.
     */
    public class UserSettingsParser implements Func1<ApiResponse, NotificationSettings> {
        @Override
        @Nullable
        public NotificationSettings call(ApiResponse response) {
            if (response.isSuccessful()) {
                try {
                    UserSettingsApiResponse apiResponse = LoganSquare.parse(response.body, UserSettingsApiResponse.class);
                    return mUserSettingsMapper.toNotificationSettings(apiResponse.result);
                } catch (IOException ex) {
                    ApiClientHelper.logException(ex);
                }
            }
            return null;
        }
    }

    public UserDetails mUserDetails;

    @Nullable
    public Single<NotificationSettings> get() {
        return executeApiRequest(
            new SyncUserSettingsRequest(mUserDetails.getClubId())
        ).map(
            new UserSettingsParser()
        );
    }

    public Single<ApiResponse> put(NotificationSettings settings) {
        UserSettingsJsonBody requestJsonBody = mUserSettingsMapper.toJsonBody(settings);
        // This club id comes from App.AppPrefs, not from mUserDetails as in get().
        long clubId = App.AppPrefs.getClubId();

        return executeApiRequest(
            new SaveUserSettingsRequest(requestJsonBody, clubId)
        );
    }

    public SettingsMapper mUserSettingsMapper;
}
