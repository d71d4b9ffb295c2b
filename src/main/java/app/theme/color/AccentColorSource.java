/*
 * Color source for the accent color, adding nothing beyond getColor.
 */
package app.theme.color;

public interface AccentColorSource extends HasColor {
}
