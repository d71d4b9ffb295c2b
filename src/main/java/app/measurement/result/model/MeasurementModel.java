/*
 * Groups what a save needs: the repository, the tracker and the list of metrics.
 * SaveButtonClickListener reads items, analyticsTracker and measurementRepository from here, and
 * items starts empty.
 */
package app.measurement.result.model;

import app.analytics.AnalyticsTracker;
import app.meltato.repository.MeasurementRepository;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.resource.drawable.result.BodyCompositionResult;

import java.util.ArrayList;
import java.util.List;

public class MeasurementModel {
    public MeasurementRepository measurementRepository;
    public BodyCompositionResult bodyCompositionResult;
    public AnalyticsTracker analyticsTracker;
    public MeasurementValueFactory valueFactory;
    public MeasurementItemMapper mapper;
    public List<SyveVio> items = new ArrayList<>();
}
