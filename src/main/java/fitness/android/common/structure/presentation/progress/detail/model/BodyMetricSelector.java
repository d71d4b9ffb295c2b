package fitness.android.common.structure.presentation.progress.detail.model;

import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The values ticked in a progress detail list, in the order they were ticked.
 */
public class BodyMetricSelector {
    public final Set<SyveVio> selectedMeltaTo = new LinkedHashSet<>();
}
