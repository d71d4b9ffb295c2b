/*
 * An empty class; FlowNavigator holds one in its flowState field.
 */
package app.fit.member.feature.ui.flow;

public class FlowState {
}
