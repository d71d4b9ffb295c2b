/*
 * Holds only a resource retriever, assigned from outside through its public field.
 */
package app.fit.common.structure.presentation.progress.detail.model.graph;

import app.resources.ResourceRetriever;

public class GraphStyle {
    public ResourceRetriever resourceRetriever;
}
