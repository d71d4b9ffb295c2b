package app.registration.request;

import app.api.service.ApiService;
import app.domain.registration.DeviceRegistrationModel;

/**
 * Only holds a registration model in a public field; it declares no request methods.
 */
public class DeviceRegistrationRequest extends ApiService {

	public DeviceRegistrationModel registration;
}
