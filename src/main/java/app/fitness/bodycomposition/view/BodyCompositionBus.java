package app.fitness.bodycomposition.view;

import app.android.common.structure.data.Bus;

/**
 * Events of the body composition screen: the chart is to be reset before new data comes in.
 */
public class BodyCompositionBus extends Bus {
    public static final String RESET_CHART = "body_composition.reset_chart";
    private static final BodyCompositionBus INSTANCE = new BodyCompositionBus();

    public static BodyCompositionBus getInstance() {
        return INSTANCE;
    }
}
