/*
 * Sends a device registration as a version-one PUT to "device_registrations", the same path the
 * POST variant uses, with the DeviceRegistrationBody as the JSON body.
 */
package device.registration.request;

import app.api.request.JsonPutRequest;
import app.registration.device.DeviceRegistrationBody;

import org.json.JSONObject;

public class DeviceRegistrationPutRequest extends JsonPutRequest {

    public DeviceRegistrationBody registrationBody;

    public DeviceRegistrationPutRequest(DeviceRegistrationBody registrationBody) {
        this.registrationBody = registrationBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        // Returns whatever the public field holds at call time.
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
