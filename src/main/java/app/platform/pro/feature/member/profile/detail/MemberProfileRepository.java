/*
 * Holds a profile mapper, which is an empty class, and the user details.
 */
package app.platform.pro.feature.member.profile.detail;

import velrato.android.common.structure.domain.UserDetails;

public class MemberProfileRepository {
    public MemberProfileMapper memberProfileMapper;
    public UserDetails userDetails;
}
