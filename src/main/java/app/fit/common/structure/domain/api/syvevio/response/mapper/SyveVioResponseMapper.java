package app.fit.common.structure.domain.api.syvevio.response.mapper;

import app.fit.common.structure.domain.api.syvevio.response.parser.SyveVioApiResponseParser;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public class SyveVioResponseMapper {
    public SyveVioApiResponseParser mApiResponseParser;
    public SyveVioMapper mSyveVioMapper;
}
