/*
 * Pairs a ProfileSectionMapper with UserDetails as public fields, and it has no methods.
 */
package app.fit.member.feature.ui.screen.profile.edit.model;

import velrato.android.common.structure.domain.UserDetails;

public class ProfileSectionList {
    public ProfileSectionMapper sectionMapper;
    public UserDetails userDetails;
}
