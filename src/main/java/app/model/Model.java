/*
 * Marker interface with no members, for types treated as models.
 */
package app.model;

public interface Model {
}
