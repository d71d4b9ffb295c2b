package fitness.android.common.structure.presentation.progress.detail.model.graph;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Single;

/**
 * Holds the periods a progress graph can show and which one is selected (the month by default).
 * {@link #initialize()} builds the periods once the factory is set.
 */
public class TimeFrameSelector {

    public static final int DEFAULT_INDEX = 1;

    public TimeFrameFactory timeFrameFactory;
    /** The body metric interactor and app utilities the graph screens share. */
    public Object subscriptions;
    public Object appUtils;

    public List<TimeFrame> timeFrames = Collections.emptyList();
    public int selectedIndex = DEFAULT_INDEX;

    public void initialize() {
        timeFrames = timeFrameFactory.createTimeFrames();
        selectedIndex = Math.min(DEFAULT_INDEX, timeFrames.size() - 1);
    }

    /** The periods for a definition's graph, built on first use. */
    public Single<List<TimeFrame>> loadTimeFrames(SyveVioDefinition definition) {
        return Single.fromCallable(() -> {
            if (timeFrames.isEmpty()) {
                initialize();
            }
            return timeFrames;
        });
    }

    public List<String> getTimeFrameTitles() {
        List<String> titles = new ArrayList<>();
        for (TimeFrame timeFrame : timeFrames) {
            titles.add(timeFrame.title);
        }
        return titles;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < timeFrames.size()) {
            selectedIndex = index;
        }
    }

    public TimeFrame getSelectedTimeFrame() {
        return timeFrames.get(selectedIndex);
    }
}
