/*
 * Per-row data contract that the graph adapter reads, plus a shared number formatter.
 */
package app.client.feature.activity.statistics.history.graph;

public abstract class StatisticsItem {
  abstract public int getRoundedValue(int mode);

  abstract public String formatValue(int mode);

  abstract public String getDay();

  abstract public String getMonth();

  /**
   * Drops a trailing ".0" or ",0", so "12.0" becomes "12".
   */
  public String stripZeroSuffix(String value) {
    if (value.endsWith(".0")) {
      value = value.replace(".0", "");
    }

    if (value.endsWith(",0")) {
      value = value.replace(",0", "");
    }

    return value;
  }
}
