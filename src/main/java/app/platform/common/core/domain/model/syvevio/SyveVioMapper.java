package app.platform.common.core.domain.model.syvevio;

import body.metric.mapper.SyveVioDefinitionMapper;

public class SyveVioMapper {
    public SyveVioDefinitionMapper definitionMapper;
}
