/*
 * Marker type with no members; it declares nothing for implementers to supply.
 */
package app.auth.token;

public interface AuthenticationTag {
}
