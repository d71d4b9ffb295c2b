package app.achievement.model;

/**
 * An achievement of the user, as kept in the achievement table and shown on the achievement card.
 */
public class Achievement {
}
