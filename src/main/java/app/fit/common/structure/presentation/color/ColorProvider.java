/*
 * An empty class: no state and no behaviour, only its type.
 */
package app.fit.common.structure.presentation.color;

public class ColorProvider {
}
