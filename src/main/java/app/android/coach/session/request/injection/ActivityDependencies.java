/*
 * Bundles a SessionRequestFactory and an ImageLoader in public fields that are assigned from
 * outside.
 */
package app.android.coach.session.request.injection;

import app.android.coach.session.request.SessionRequestFactory;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;

public class ActivityDependencies {
    public SessionRequestFactory requestFactory;
    public ImageLoader imageLoader;
}
