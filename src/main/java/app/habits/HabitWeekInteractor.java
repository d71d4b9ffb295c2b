package app.habits;

/**
 * Gives the habits with their progress per week; the habits themselves come from the
 * {@link HabitInteractor}.
 */
public final class HabitWeekInteractor {

    public HabitInteractor habitInteractor;
}
