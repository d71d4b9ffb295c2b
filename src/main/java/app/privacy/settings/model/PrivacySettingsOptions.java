/*
 * Holds the option lists the presenter offers for each setting. The name options are fixed here,
 * and the other three lists start empty until the presenter's onViewCreated fills them.
 */
package app.privacy.settings.model;

import app.util.CollectionUtils;
import velrato.android.common.structure.domain.UserDetails;

import java.util.ArrayList;
import java.util.List;

public final class PrivacySettingsOptions {
    public UserDetails profile;
    public final List<PrivacyValueOption> nameOptions = CollectionUtils.listOf(new PrivacyValueOption[]{PrivacyValueOption.FULL_NAME, PrivacyValueOption.FIRST_NAME_ONLY, PrivacyValueOption.DISPLAY_NAME_ONLY});
    public final List<PrivacyValueOption> allowedOptions = new ArrayList();
    public final List<PrivacyValueOption> selectedOptions = new ArrayList();
    public final List<PrivacyValueOption> extraOptions = new ArrayList();
}
