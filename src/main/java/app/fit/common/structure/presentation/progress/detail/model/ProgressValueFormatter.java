/*
 * Holds a number formatter and a resource retriever in public fields, both assigned from outside.
 */
package app.fit.common.structure.presentation.progress.detail.model;

import app.fit.common.structure.domain.format.NumberFormatter;
import app.resources.ResourceRetriever;

public class ProgressValueFormatter {
    public NumberFormatter numberFormatter;
    public ResourceRetriever resourceRetriever;
}
