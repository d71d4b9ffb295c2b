/*
 * Declares an empty class with no fields or methods, so instances hold no state.
 */
package app.fit.connect.domain.integration.fitness.device.model;

public class DeviceStatus {
}
