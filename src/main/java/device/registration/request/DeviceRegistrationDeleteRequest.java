package device.registration.request;

import app.api.request.DeleteRequest;

/**
 * Deletes this device's push registration by the id the server gave it.
 */
public class DeviceRegistrationDeleteRequest extends DeleteRequest {

    public final String registrationId;

    public DeviceRegistrationDeleteRequest(String registrationId) {
        this.registrationId = registrationId;
    }

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }

    @Override
    public String getPath() {
        return "device_registrations/" + registrationId;
    }
}
