/*
 * Holds only a public, mutable reference to an IntroPageMapper, with no methods.
 */
package app.fit.member.feature.ui.screen.onboarding.intro.model;

public class IntroPageProvider {
    public IntroPageMapper pageMapper;
}
