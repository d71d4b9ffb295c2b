package app.platform.common.core.domain.api.syvevio.response.mapper;

public final class SyveVioResponseMapperFactory {
    public static SyveVioResponseMapper newInstance() {
        return new SyveVioResponseMapper();
    }
}
