/*
 * Holds thirteen collaborators in public fields and declares no methods, so nothing here sets,
 * checks or orders them; each stays null until assigned from outside.
 */
package app.fit.connect.domain.integration.fitness.device;

import android.content.Context;
import app.fit.common.structure.domain.activity.ActivitySyncHelper;
import app.fit.common.structure.domain.sync.SyncLauncher;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.fit.common.structure.domain.sync.task.flow.ReviewSyncTask;
import app.fit.connect.domain.bluetooth.scanner.BluetoothChecker;
import app.fit.connect.domain.integration.fitness.device.model.DeviceConnector;
import app.fit.connect.domain.integration.fitness.device.model.DeviceStatus;
import app.fit.connect.domain.integration.fitness.device.sync.task.DeviceSyncTask;
import app.fit.connect.feature.measure.list.model.entry.MeasurementEntryMapper;
import app.fit.connect.feature.wearable.WearableDataReader;
import app.fit.member.feature.domain.task.club.step.ClubSyncTask;
import velrato.android.common.structure.domain.UserDetails;

public class DeviceSyncController {
    public ActivitySyncHelper activitySyncHelper;
    /**
     * The same BluetoothChecker type that BluetoothScanner holds; whether both get one shared
     * instance depends on who assigns them.
     */
    public BluetoothChecker bluetoothChecker;
    public ClubSyncTask clubSyncTask;
    public Context context;
    public WearableDataReader dataReader;
    public DeviceConnector deviceConnector;
    public DeviceStatus deviceStatus;
    public MeasurementEntryMapper entryMapper;
    public ReviewSyncTask reviewSyncTask;
    /**
     * The launcher and status fields sit beside three sync tasks of different types, club, review
     * and device, each assigned separately.
     */
    public SyncLauncher syncLauncher;
    public SyncStatus syncStatus;
    public DeviceSyncTask syncTask;
    public UserDetails userDetails;
}
