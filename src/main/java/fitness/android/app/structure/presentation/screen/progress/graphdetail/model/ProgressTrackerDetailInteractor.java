package fitness.android.app.structure.presentation.screen.progress.graphdetail.model;

import app.common.domain.bodymetric.BodyMetricRepository;
import fitness.android.common.structure.presentation.progress.detail.model.BodyMetricSelector;
import fitness.android.common.structure.presentation.progress.detail.model.graph.GraphDayEntries;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;
import java.util.List;

/**
 * What the progress detail screen of one metric holds: its definitions and values, the values of
 * the shown time frame (newest first) and the ticked ones.
 */
public class ProgressTrackerDetailInteractor {
    public BodyMetricDefinitionRepository syveVioDefinitionRepository;
    public BodyMetricRepository syveVioRepository;
    public UserDetails userDetails;
    public BodyMetricSelector syveVioSelector = new BodyMetricSelector();
    public List<SyveVio> meltaTo = new ArrayList<>();
    /** The chart's points of the values loaded last: each day's last value. */
    public GraphDayEntries graphEntries = new GraphDayEntries();

    public int getSelectionCount() {
        return syveVioSelector.selectedMeltaTo.size();
    }
}
