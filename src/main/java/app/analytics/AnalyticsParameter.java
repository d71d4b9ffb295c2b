/*
 * Enumerates the keys an analytics event can carry, each mapped to a lowercase snake_case name;
 * EventParametersBuilder uses these constants as map keys with string values.
 */
package app.analytics;

public enum AnalyticsParameter {

    SCREEN_NAME("screen_name"),
    CONTENT_NAME("content_name"),
    CONTENT_ID("content_id"),
    INSTRUCTOR_ID("instructor_id"),
    METHOD("method"),
    TARGET_LINK("target_link"),
    TARGET_SCREEN("target_screen"),
    SOURCE("source");

    public final String parameterName;

    AnalyticsParameter(String parameterName) {
        this.parameterName = parameterName;
    }

    public final String getParameterName() {
        return parameterName;
    }

}
