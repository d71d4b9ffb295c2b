/*
 * Returns a new SyveVioResponseMapper on every call, with both fields null.
 */
package app.fit.common.structure.domain.api.syvevio.response.mapper;

public final class SyveVioResponseMapperFactory {
    public static SyveVioResponseMapper newInstance() {
        return new SyveVioResponseMapper();
    }
}
