/*
 * An empty class: it has no fields or methods and carries no state.
 */
package app.platform.common.structure.presentation.goals.overview.card;

public class GoalsCard {
}
