/*
 * Holds only a public ResourceRetriever reference, with no methods.
 */
package app.fit.member.feature.ui.screen.profile.edit.model;

import app.resources.ResourceRetriever;

public class ProfileFieldFormatter {
    public ResourceRetriever resourceRetriever;
}
