/*
 * Supplies the Credentials object on request through a single getter.
 */
package app.auth.api;

public interface CredentialsProvider {
    Credentials getCredentials();
}
