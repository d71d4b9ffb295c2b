/*
 * An empty class with no fields or methods to hold state.
 */
package app.fit.common.structure.presentation.progress.detail.model;

public class ProgressDetailModel {
}
