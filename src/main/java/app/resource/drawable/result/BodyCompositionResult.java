package app.resource.drawable.result;

/**
 * The body composition result a saved scale measurement feeds; held by the measurement model,
 * which reads nothing from it yet.
 */
public class BodyCompositionResult {
}
