/*
 * Holds only a context, assigned from outside through its public field.
 */
package app.fit.connect.domain.bluetooth.scanner;

import android.content.Context;

public class BluetoothChecker {
    public Context context;
}
