/*
 * Holds one ResourceRetriever in a public field, null until set.
 */
package app.fit.member.feature.ui.component.text.format;

import app.resources.ResourceRetriever;

public class TextFormatter {
    public ResourceRetriever resourceRetriever;
}
