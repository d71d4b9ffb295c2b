/*
 * Carries two public, mutable references, an EventLogger and a GoogleHelper, with no methods that
 * use them.
 */
package app.fit.member.feature.ui.screen.onboarding.intro.presenter;

import app.fit.common.structure.domain.event.EventLogger;
import app.fit.common.structure.presentation.account.google.GoogleHelper;

public class IntroModel {
    public EventLogger eventLogger;
    public GoogleHelper googleHelper;
}
