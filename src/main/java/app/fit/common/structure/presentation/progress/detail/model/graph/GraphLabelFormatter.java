/*
 * Holds a single value formatter typed only as Object, assigned from outside.
 */
package app.fit.common.structure.presentation.progress.detail.model.graph;

public class GraphLabelFormatter {
    public Object valueFormatter;
}
