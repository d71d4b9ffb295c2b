/*
 * An empty class with no fields or methods, so instances carry nothing.
 */
package app.platform.common.structure.domain.time;

public class ValueFormatter {
}
