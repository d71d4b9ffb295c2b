/*
 * An empty class with no fields or methods, so instances carry nothing.
 */
package app.platform.common.structure.presentation.syvevio.detail.model;

public class MetricSelector {
}
