/*
 * An empty model class with no fields or methods.
 */
package app.platform.client.ui.stats.domain.model.totals;

public class StatisticsModel {
}
