/*
 * Declares no fields or methods, so it carries no state or behaviour.
 */
package app.fit.member.feature.ui.screen.profile.edit.model;

public class ProfileSectionMapper {
}
