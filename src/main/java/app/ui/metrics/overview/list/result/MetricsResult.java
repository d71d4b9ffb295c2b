/*
 * A public class with no members; its instances hold no state.
 */
package app.ui.metrics.overview.list.result;

public class MetricsResult {
}
