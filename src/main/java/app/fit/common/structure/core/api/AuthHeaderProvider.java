/*
 * Holds an ApiUserHelper in a public field set by outside code; it has no methods.
 */
package app.fit.common.structure.core.api;

public class AuthHeaderProvider {
    public ApiUserHelper userHelper;
}
