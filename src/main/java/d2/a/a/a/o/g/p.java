/*
 * Stores only the color and corner-radius constructor arguments, in a and b.
 */
package d2.a.a.a.o.g;

public class p {
    public final int a;
    public final int b;

    public p(int width, int height, int color, int borderSize, int borderColor, boolean circle, int cornerRadius) {
        this.a = color;
        this.b = cornerRadius;
    }
}
