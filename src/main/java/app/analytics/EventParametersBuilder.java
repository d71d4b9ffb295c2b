/*
 * Collects analytics parameters into an insertion-ordered map and rejects a null key or value
 * through Kotlin's null-check intrinsic. addParameter returns the builder so calls chain;
 * repeating a parameter overwrites its value but keeps its first position.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventParametersBuilder {

    public final Map<AnalyticsParameter, String> parameters = new LinkedHashMap<>();

    public final EventParametersBuilder addParameter(AnalyticsParameter parameterEvent, String value) {
        if (parameterEvent == null) {
            Intrinsics.checkNotNullParameter(parameterEvent, "parameterEvent");
            throw null;
        }
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }

        parameters.put(parameterEvent, value);
        return this;
    }

}
