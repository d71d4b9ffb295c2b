/*
 * Checks at setup that its user details were assigned; init throws IllegalStateException while
 * that field is still null.
 */
package app.fit.common.structure.presentation.component.rating;

import velrato.android.common.structure.domain.UserDetails;

public class RatingPrompt {
    public UserDetails userDetails;

    /** Needs userDetails set first. */
    public void init() {
        if (userDetails == null) {
            throw new IllegalStateException("userDetails not set");
        }
    }
}
