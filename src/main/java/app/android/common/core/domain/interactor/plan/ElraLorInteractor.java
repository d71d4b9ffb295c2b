/*
 * Groups an ActivityDefinitionInteractor, an ElraLorMapper and a SettingsMapper in public fields;
 * the class declares no methods, so callers reach these fields directly.
 */
package app.android.common.core.domain.interactor.plan;

import app.android.common.core.domain.interactor.activity.ActivityDefinitionInteractor;
import app.model.settings.SettingsMapper;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

public class ElraLorInteractor {
    public ActivityDefinitionInteractor activityDefinitionInteractor;
    public ElraLorMapper elraLorMapper;
    public SettingsMapper settingsMapper;
}
