package app.fit.common.structure.domain.model.syvevio;

/** The body metric mapper with its data mapper (the activity graph's spelling of the role). */
public class SyveVioMapper extends app.platform.common.core.domain.model.syvevio.SyveVioMapper {
    public SyveVioDataMapper dataMapper;
}
