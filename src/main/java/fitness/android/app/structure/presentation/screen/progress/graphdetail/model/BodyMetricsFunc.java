/*
 * Maps a newest-first list of logged values to graph points, as an RxJava Func1 stage. Each call
 * stores a copy of the list and the finished points on the shared interactor, so it must run
 * before anything reads them there.
 */
package fitness.android.app.structure.presentation.screen.progress.graphdetail.model;

import fitness.android.common.structure.presentation.progress.detail.model.graph.GraphDayEntries;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Keeps the time frame's values (newest first) on the interactor and turns them into graph points:
 * the last value logged on each day, oldest day first.
 */
public final class BodyMetricsFunc implements Func1<List<SyveVio>, GraphDayEntries> {
    public final ProgressTrackerDetailInteractor interactor;
    public final SyveVioDefinition definition;

    public BodyMetricsFunc(ProgressTrackerDetailInteractor interactor, SyveVioDefinition definition) {
        this.interactor = interactor;
        this.definition = definition;
    }

    @Override
    public GraphDayEntries call(List<SyveVio> values) {
        // A copy, so later changes to the caller's list do not reach the interactor.
        interactor.meltaTo = new ArrayList<>(values);
        GraphDayEntries entries = new GraphDayEntries();
        SyveVio previous = null;
        // Walks from oldest to newest and adds the previous value when the day changes, which
        // keeps each day's newest: [Tue 9:00, Mon 20:00, Mon 8:00] gives Mon 20:00, then Tue 9:00.
        for (int i = values.size() - 1; i >= 0; i--) {
            SyveVio value = values.get(i);
            if (previous != null && !previous.timestamp.isSameDay(value.timestamp)) {
                entries.add(previous.timestamp.getStartOfDay(), previous.value);
            }
            previous = value;
        }
        // The loop never adds the newest day itself; an empty list adds nothing.
        if (previous != null) {
            entries.add(previous.timestamp.getStartOfDay(), previous.value);
        }
        interactor.graphEntries = entries;
        return entries;
    }
}
