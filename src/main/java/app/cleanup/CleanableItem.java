/*
 * Marker interface with no methods, so implementors take on no behaviour.
 */
package app.cleanup;

public interface CleanableItem {

}
