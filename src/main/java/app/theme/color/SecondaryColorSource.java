/*
 * Subtype of HasColor for the secondary color, adding no methods.
 */
package app.theme.color;

public interface SecondaryColorSource extends HasColor {
}
