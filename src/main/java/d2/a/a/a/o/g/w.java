/*
 * Empty interface with no members, usable only as a type marker.
 */
package d2.a.a.a.o.g;

public interface w {
}
