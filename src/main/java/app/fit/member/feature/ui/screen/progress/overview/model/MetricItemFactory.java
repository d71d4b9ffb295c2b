/*
 * A final holder of five public collaborators with no methods: a MetricDefinitionMapper, helpers
 * for auth headers and request signing, an IntroPageProvider and UserDetails. MetricItemLoader
 * reaches it through itemFactory.
 */
package app.fit.member.feature.ui.screen.progress.overview.model;

import app.fit.common.structure.core.api.AuthHeaderProvider;
import app.fit.common.structure.core.api.RequestSigner;
import app.fit.common.structure.domain.model.metric.MetricDefinitionMapper;
import app.fit.member.feature.ui.screen.onboarding.intro.model.IntroPageProvider;
import velrato.android.common.structure.domain.UserDetails;

public final class MetricItemFactory {
    public MetricDefinitionMapper definitionMapper;
    public AuthHeaderProvider headerProvider;
    public IntroPageProvider pageProvider;
    public RequestSigner signer;
    public UserDetails userDetails;
}
