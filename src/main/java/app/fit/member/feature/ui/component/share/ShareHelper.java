/*
 * Holds a browser navigator, a Context and a FragmentActivity. The activity is also a Context, but
 * it is held in its own field.
 */
package app.fit.member.feature.ui.component.share;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import app.fit.common.structure.presentation.browser.BrowserNavigator;

public class ShareHelper {
    public BrowserNavigator browserNavigator;
    public Context context;
    public FragmentActivity fragmentActivity;
}
