/*
 * Empty class; RequestSigner keeps one in its nonceGenerator field.
 */
package app.fit.common.structure.core.api;

public class NonceGenerator {
}
