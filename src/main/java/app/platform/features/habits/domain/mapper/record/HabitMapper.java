/*
 * An empty class: it has no fields or methods and carries no state.
 */
package app.platform.features.habits.domain.mapper.record;

public class HabitMapper {
}
