/*
 * Holds a Context, a number formatter, a resource retriever and user details in public fields; it
 * declares no methods, and all four start null.
 */
package app.fit.common.structure.domain.model.activity;

import android.content.Context;
import app.fit.common.structure.domain.format.NumberFormatter;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;

public class ActivityFormatter {
    public Context context;
    public NumberFormatter numberFormatter;
    public ResourceRetriever resourceRetriever;
    public UserDetails userDetails;
}
