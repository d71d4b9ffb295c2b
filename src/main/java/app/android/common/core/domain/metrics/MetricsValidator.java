/*
 * An empty class with no fields or methods, only the default constructor.
 */
package app.android.common.core.domain.metrics;

public class MetricsValidator {
}
