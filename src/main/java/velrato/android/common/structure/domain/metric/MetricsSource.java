package velrato.android.common.structure.domain.metric;

/**
 * Where body metric values come from for the objects that build them (handed to
 * {@code SyveVioFactory}); it carries no state of its own.
 */
public class MetricsSource {
}
