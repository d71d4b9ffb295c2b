/*
 * Carries a response parser and a SyveVioMapper in public fields, both null until assigned.
 */
package app.fit.common.structure.domain.api.syvevio.response.mapper;

import app.syvevio.parser.SyveVioResponseParser;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public class SyveVioResponseMapper {
    public SyveVioResponseParser mApiResponseParser;
    public SyveVioMapper mSyveVioMapper;
}
