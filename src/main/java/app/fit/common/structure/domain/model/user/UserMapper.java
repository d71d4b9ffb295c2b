/*
 * Holds a UserDetails reference in one public field, null until assigned.
 */
package app.fit.common.structure.domain.model.user;

import velrato.android.common.structure.domain.UserDetails;

public class UserMapper {
    public UserDetails userDetails;
}
