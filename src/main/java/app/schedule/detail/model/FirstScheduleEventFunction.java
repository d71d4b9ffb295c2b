package app.schedule.detail.model;

import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent;

import java.util.List;
import java.util.NoSuchElementException;

import rx.functions.Func1;

/**
 * The one event a details answer carries; an empty answer is an error.
 */
public final class FirstScheduleEventFunction implements Func1<List<ScheduleEvent>, ScheduleEvent> {
    public static final FirstScheduleEventFunction INSTANCE = new FirstScheduleEventFunction();

    @Override
    public ScheduleEvent call(List<ScheduleEvent> events) {
        if (events.isEmpty()) {
            throw new NoSuchElementException("No such event");
        }
        return events.get(0);
    }
}
