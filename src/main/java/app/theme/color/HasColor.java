/*
 * One method, getColor, supplying a color value as an int.
 */
package app.theme.color;

public interface HasColor {
    int getColor();
}
