package app.platform.common.core.domain.api.syvevio.response.mapper;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import app.syvevio.parser.SyveVioResponseParser;

public class SyveVioResponseMapper {
    public SyveVioResponseParser mApiResponseParser;
    public SyveVioMapper mSyveVioMapper;
}
