/*
 * A final class holding an IntroPageProvider and UserDetails; it cannot be subclassed.
 */
package app.fit.member.feature.ui.screen.onboarding.intro.model;

import velrato.android.common.structure.domain.UserDetails;

public final class IntroPageFactory {
    public IntroPageProvider pageProvider;
    public UserDetails userDetails;
}
