/*
 * Holds only a context, assigned from outside through its public field.
 */
package app.fit.common.structure.presentation.string;

import android.content.Context;

public class StringHelper {
    public Context context;
}
