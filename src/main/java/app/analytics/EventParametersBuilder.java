package app.analytics;

import j1.w.c.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventParametersBuilder {

    /**
     * Insertion order is kept; adding a parameter twice replaces its value but keeps its first
     * position.
     */
    public final Map<AnalyticsParameter, String> parameters = new LinkedHashMap<>();

    public final EventParametersBuilder addParameter(AnalyticsParameter parameterEvent, String value) {
        if (parameterEvent == null) {
            Intrinsics.a("parameterEvent");
            throw null;
        }
        if (value == null) {
            Intrinsics.a("value");
            throw null;
        }

        parameters.put(parameterEvent, value);
        return this;
    }

}
