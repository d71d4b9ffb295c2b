package app.android.fitness.structure.data.model.push.registration;

/**
 * This device's push registration: the push token and the id the server gave the registration
 * (null until registered).
 */
public class DeviceRegistration {
    public final String token;
    public final String id;

    public DeviceRegistration(String token, String id) {
        this.token = token;
        this.id = id;
    }
}
