package app.fit.connect.core.ble.device;

import java.util.ArrayList;
import java.util.List;

import app.fit.connect.domain.bluetooth.scanner.BluetoothChecker;

public class BluetoothRegistry {
    /** Every checker built so far, in the order they were wired. */
    public static final List<BluetoothChecker> checkers = new ArrayList<>();

    public static void register(BluetoothChecker checker) {
        checkers.add(checker);
    }
}
