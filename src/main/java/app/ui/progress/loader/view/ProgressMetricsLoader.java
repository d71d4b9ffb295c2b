/*
 * A public class with no members; its instances carry no state or behaviour.
 */
package app.ui.progress.loader.view;

public class ProgressMetricsLoader {
}
