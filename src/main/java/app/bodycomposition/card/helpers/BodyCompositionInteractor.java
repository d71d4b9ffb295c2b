package app.bodycomposition.card.helpers;

import app.common.domain.bodymetric.BodyMetricRepository;
import app.meltato.definition.SyveVioDefinitionStore;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import app.water.animation.detail.BodyCompositionDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Loads the body composition metrics (their definitions and the user's latest value of each)
 * and turns them into chart slices, list rows, the body water figure and the weight text.
 */
public class BodyCompositionInteractor {
    public static final String WEIGHT = "weight";
    public static final String BODY_WATER = "bodywater";
    /** The metrics that make up the chart, in chart order. */
    public static final String[] CHART_TYPES = {"fat", "muscle_perc", "bonemass_percent"};
    public static final String[] TYPES = {WEIGHT, "fat", "muscle_perc", "bonemass_percent", BODY_WATER};
    private static final int[] COLORS = {0xFFF5A623, 0xFF4A90E2, 0xFF9B9B9B};

    public SyveVioDefinitionStore definitionDataMapper;
    public BodyMetricRepository syveVioRepository;
    public UserDetails userDetails;
    public ArrayList<SyveVioDefinition> syveVioDefinitions = new ArrayList<>();
    /** The latest value of each body composition metric the user logged. */
    public List<SyveVio> trackedValues = new ArrayList<>();
    /** The loaded definitions, for looking one up by type. */
    public List<SyveVioDefinition> entries = new ArrayList<>();

    /** Emits true once definitions and latest values are loaded (work on io, result on main). */
    @SuppressWarnings("unchecked")
    public Observable<Boolean> observeLoaded() {
        List<Observable<?>> definitions = new ArrayList<>();
        List<Observable<?>> values = new ArrayList<>();
        for (String type : TYPES) {
            definitions.add(Observable.create(new DefinitionDataEmitter<SyveVioDefinition>(this, type)).first());
            values.add(syveVioRepository.findLatestByType(type, userDetails.getUserId()).toObservable());
        }
        Observable<Boolean> definitionsLoaded = Observable.zip(definitions, SyveVioListFunc.INSTANCE)
                .map(new MetricDefinitionsLoader<Object, Boolean>(this))
                .map(loaded -> {
                    entries = syveVioDefinitions;
                    return loaded;
                });
        Observable<Boolean> valuesLoaded = Observable.zip(values, NonNullListCollector.INSTANCE)
                .map(list -> {
                    trackedValues = (List<SyveVio>) list;
                    return true;
                });
        return AppComponentHolder.applySchedulers(
                Observable.zip(definitionsLoaded, valuesLoaded, new Func2Adapter(AlwaysTrueCombiner.INSTANCE)));
    }

    /** Emits true each time the body composition figures are (re)loaded. */
    public Observable<Boolean> getFitnessMetricChangedUseCase() {
        return observeLoaded();
    }

    public List<PieChartItem> getChartItems() {
        List<PieChartItem> items = new ArrayList<>();
        for (int i = 0; i < CHART_TYPES.length; i++) {
            SyveVio value = findValue(CHART_TYPES[i]);
            if (value != null) {
                items.add(new PieChartItem(getName(CHART_TYPES[i]), value.value, COLORS[i]));
            }
        }
        return items;
    }

    public List<PieChartItem> getPieChartItems() {
        return getChartItems();
    }

    /** The body water percentage, 0 when not logged. */
    public float getBodyWater() {
        SyveVio value = findValue(BODY_WATER);
        return value != null ? value.value : 0f;
    }

    public float getBodyWaterPercentage() {
        return getBodyWater();
    }

    public boolean hasBodyCompositionData() {
        return !getChartItems().isEmpty();
    }

    public List<BodyCompositionDetail> getListItems() {
        List<BodyCompositionDetail> items = new ArrayList<>();
        for (int i = 0; i < CHART_TYPES.length; i++) {
            SyveVio value = findValue(CHART_TYPES[i]);
            if (value != null) {
                items.add(new BodyCompositionDetail(getName(CHART_TYPES[i]), format(value), COLORS[i]));
            }
        }
        return items;
    }

    /** The latest weight with its unit, e.g. "80.5 kg"; empty when no weight is logged. */
    public String getWeightText() {
        SyveVio weight = findValue(WEIGHT);
        return weight != null ? format(weight) : "";
    }

    private String format(SyveVio value) {
        String unit = value.unit != null ? value.unit : "";
        return String.format(Locale.getDefault(), "%.1f %s", value.value, unit).trim();
    }

    private String getName(String type) {
        for (SyveVioDefinition definition : syveVioDefinitions) {
            if (definition != null && type.equals(definition.type)) {
                return definition.name;
            }
        }
        return type;
    }

    private SyveVio findValue(String type) {
        for (SyveVio value : trackedValues) {
            if (type.equals(value.type)) {
                return value;
            }
        }
        return null;
    }
}
