/*
 * Each call returns a new SyveVioRequester whose fields all start null.
 */
package app.fit.common.structure.domain.api.syvevio.requester;

public final class SyveVioRequesterFactory {
    public static SyveVioRequester newInstance() {
        return new SyveVioRequester();
    }
}
