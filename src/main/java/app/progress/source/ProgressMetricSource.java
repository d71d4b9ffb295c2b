/*
 * Implements ProgressModel with an empty body, adding no members of its own.
 */
package app.progress.source;

import app.progress.model.ProgressModel;

public class ProgressMetricSource implements ProgressModel {
}
