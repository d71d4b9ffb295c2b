/*
 * An empty class: it has no fields or methods and carries no state.
 */
package app.platform.pro.feature.member.profile.detail;

public class MemberProfileMapper {
}
