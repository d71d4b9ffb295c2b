/*
 * JSON body that registers this Android app's device token, naming the app by its package name.
 */
package app.registration.device;

import app.api2.OptionalJsonObject;
import velrato.android.common.BaseApplication;
import app.data.common.ApiClientHelper;
import app.android.fitness.structure.data.model.push.registration.DeviceRegistration;

import org.json.JSONException;

public class DeviceRegistrationBody extends OptionalJsonObject {

	public DeviceRegistrationBody(DeviceRegistration deviceRegistrationModel) {
		try {
			put("device_type", "android");
			put("app_id", BaseApplication.context.getPackageName());
			put("registration_id", deviceRegistrationModel.token);
			// The guid key is sent only when the model has an id; with a null id the key is
			// absent.
			if (deviceRegistrationModel.id != null) {
				put("device_registration_guid", deviceRegistrationModel.id);
			}

		} catch (JSONException e) {
			// Put failures are only logged, which can leave a partial body.
			ApiClientHelper.logException(e);
		}
	}
}
