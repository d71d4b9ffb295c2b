/*
 * Sends a device registration as a version-one POST to "device_registrations", with the given
 * DeviceRegistrationBody as the JSON body.
 */
package device.registration.request;

import app.api.request.JsonPostRequest;
import app.registration.device.DeviceRegistrationBody;

import org.json.JSONObject;

public class DeviceRegistrationPostRequest extends JsonPostRequest {

    public DeviceRegistrationBody registrationBody;

    public DeviceRegistrationPostRequest(DeviceRegistrationBody registrationBody) {
        this.registrationBody = registrationBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        // The body is read from the public field on every call, so changing registrationBody after
        // construction changes what is sent.
        return registrationBody;
    }

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }

    @Override
    public String getPath() {
        return "device_registrations";
    }

}
