/*
 * Keeps a UserDetails reference in one public field, null until set.
 */
package app.fit.common.structure.domain.model.challenge;

import velrato.android.common.structure.domain.UserDetails;

public class ChallengeMapper {
    public UserDetails userDetails;
}
