package habits.widget.model;

import app.habits.model.habit.HabitWeek;

/**
 * One habit row of the overview: its week of progress with the title and subtitle to show.
 */
public final class HabitWidget {
    public final HabitWeek habitWeek;
    public final String title;
    public final String subtitle;

    public HabitWidget(HabitWeek habitWeek, String title, String subtitle) {
        this.habitWeek = habitWeek;
        this.title = title;
        this.subtitle = subtitle;
    }
}
