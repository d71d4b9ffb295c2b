/*
 * Exposes one public constant, a, which is initialized to null.
 */
package d2.a.a.a.o.g;

public class u {
    public static final String a = null;
}
