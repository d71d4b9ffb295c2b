/*
 * Keeps an Android Context in a public field assigned from outside.
 */
package app.android.club.core.domain.settings;

import android.content.Context;

public class ClubSettings {
    public Context context;
}
