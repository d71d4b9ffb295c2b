package app.platform.common.core.domain.model.usersettings;

import app.model.settings.SettingsMapper;

/**
 * The user settings mapper the fragment graph hands to the settings repository.
 */
public class UserSettingsMapper extends SettingsMapper {
}
