/*
 * Holds three public collaborators, a nonce generator, a preference store and a user helper, and
 * has no methods of its own.
 */
package app.fit.common.structure.core.api;

import app.fit.common.structure.domain.preference.PreferenceStore;

public class RequestSigner {
    public NonceGenerator nonceGenerator;
    public PreferenceStore preferenceStore;
    public ApiUserHelper userHelper;
}
