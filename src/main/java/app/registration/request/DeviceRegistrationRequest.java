/*
 * Extends ApiService but only holds a public DeviceRegistration field, with no methods of its own.
 */
package app.registration.request;

import app.api.service.ApiService;
import app.android.fitness.structure.data.model.push.registration.DeviceRegistration;

public class DeviceRegistrationRequest extends ApiService {

	public DeviceRegistration registration;
}
