package app.data.session;

/**
 * The signed-in user's stored session settings, from which the graph derives the user's units.
 */
public interface Cleanable {

    boolean usesMetricDistance();
}
