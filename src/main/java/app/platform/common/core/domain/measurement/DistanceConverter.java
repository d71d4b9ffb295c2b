/*
 * An empty class: it declares no fields, constructors or methods.
 */
package app.platform.common.core.domain.measurement;

public class DistanceConverter {
}
