package velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration;

import org.json.JSONArray;
import org.json.JSONObject;

import app.android.common.App;
import app.android.fitness.structure.data.model.push.registration.DeviceRegistration;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.registration.device.DeviceRegistrationBody;
import device.registration.request.DeviceRegistrationDeleteRequest;
import device.registration.request.DeviceRegistrationPostRequest;
import device.registration.request.DeviceRegistrationPutRequest;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

/**
 * This device's push registration with the server. The push token is kept in the preferences
 * (written by the push service); the server's id of the registration is kept once it is known.
 */
public class DeviceRegistrationDataMapper extends ApiService {

    public static final String TOKEN_KEY = "device_registration.token";
    public static final String ID_KEY = "device_registration.id";

    public DeviceRegistration getDeviceRegistration() {
        App.prefs.ensureLoaded();
        return new DeviceRegistration(App.prefs.getString(TOKEN_KEY), App.prefs.getString(ID_KEY));
    }

    /**
     * Sends the push token to the server for the signed-in user: created the first time, updated
     * afterwards. Emits whether a token was sent; without a token there is nothing to register.
     */
    public Single<Boolean> refreshToken() {
        final DeviceRegistration registration = getDeviceRegistration();
        if (registration.token == null) {
            return Single.just(Boolean.FALSE);
        }
        DeviceRegistrationBody body = new DeviceRegistrationBody(registration);
        Single<ApiResponse> call = registration.id == null
                ? executeApiRequest(new DeviceRegistrationPostRequest(body))
                : executeApiRequest(new DeviceRegistrationPutRequest(body));
        return call.map(new Func1<ApiResponse, Boolean>() {
            @Override
            public Boolean call(ApiResponse response) {
                if (registration.id == null) {
                    storeId(response);
                }
                return Boolean.TRUE;
            }
        });
    }

    /**
     * Removes the registration from the server (push off), then forgets its id. Without a stored id
     * there is nothing to delete.
     */
    public Observable<Object> delete() {
        final String id = getDeviceRegistration().id;
        if (id == null) {
            return Observable.just((Object) Boolean.FALSE);
        }
        return executeApiRequest(new DeviceRegistrationDeleteRequest(id)).toObservable().map(new Func1<ApiResponse, Object>() {
            @Override
            public Object call(ApiResponse response) {
                App.prefs.remove(ID_KEY);
                return Boolean.TRUE;
            }
        });
    }

    private static void storeId(ApiResponse response) {
        try {
            Object result = new JSONObject(response.body).opt("result");
            JSONObject item = result instanceof JSONArray ? ((JSONArray) result).optJSONObject(0) : (JSONObject) result;
            String id = item == null ? "" : item.optString("device_registration_guid", item.optString("id", ""));
            if (!id.isEmpty()) {
                App.prefs.putString(ID_KEY, id);
            }
        } catch (Exception e) {
            // the id is asked for again at the next registration
        }
    }
}
