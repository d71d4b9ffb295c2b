package app.platform.common.structure.domain.mapper.syvevio;

import app.meltato.definition.SyveVioDefinitionStore;
import app.di.module.ContextModule;

public class SyveVioMapper {
    public ContextModule contextModule;
    public SyveVioDefinitionStore syveVioDefinitionStore;
    public SyveVioDetailRepository syveVioDetailRepository;
}
