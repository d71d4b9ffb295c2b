/*
 * Holds only an activity in a public field, assigned from outside.
 */
package app.fit.common.structure.presentation.browser;

import android.app.Activity;

public class BrowserNavigator {
    public Activity activity;
}
