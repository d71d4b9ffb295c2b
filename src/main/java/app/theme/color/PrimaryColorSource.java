/*
 * Subtype of HasColor for the primary color, adding no methods.
 */
package app.theme.color;

public interface PrimaryColorSource extends HasColor {
}
