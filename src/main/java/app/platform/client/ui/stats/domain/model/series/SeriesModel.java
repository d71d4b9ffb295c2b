/*
 * An empty model class with no fields or methods.
 */
package app.platform.client.ui.stats.domain.model.series;

public class SeriesModel {
}
