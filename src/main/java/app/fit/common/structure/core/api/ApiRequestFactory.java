/*
 * Plain holder of two public collaborators, a header provider and a request signer, both set from
 * outside.
 */
package app.fit.common.structure.core.api;

public final class ApiRequestFactory {
    public AuthHeaderProvider headerProvider;
    public RequestSigner signer;
}
