package app.platform.common.core.domain.data.activitydefinition;

public class ActivityDefinitionDataMapper {
}
