/*
 * Holds an activity definition repository, an ActivityFormatter, a ProfileSectionList, a Context
 * and UserDetails as public fields without methods. Each starts null until outside code sets it.
 */
package app.fit.member.feature.shortcut.helper;

import android.content.Context;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.member.feature.ui.screen.profile.edit.model.ProfileSectionList;
import velrato.android.common.structure.domain.UserDetails;

public class ShortcutHelper {
    public ActivityDefinitionRepository activityDefinitionRepository;
    public ActivityFormatter activityFormatter;
    public Context context;
    public ProfileSectionList sectionList;
    public UserDetails userDetails;
}
