/*
 * Checks which of the asked permissions the activity already holds and, if all are granted,
 * answers at once. Otherwise it subscribes to PermissionDispatcher, which BaseActivity feeds from
 * onRequestPermissionsResult, and then shows the system request. Only one request waits at a time.
 */
package velrato.android.common.structure.presentation.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import app.permission.PermissionResult;
import app.permission.dispatch.PermissionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;

/**
 * Asks the user for runtime permissions on behalf of its activity and calls back once with the
 * answer (at once when everything is already granted).
 */
public class PermissionRequester {
    public static final int REQUEST_CODE = 4242;

    public Activity activity;

    private Subscription pending;

    public void requestPermissions(String[] permissions, Function1<? super PermissionResult, Unit> callback) {
        int[] current = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            current[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            // An empty permissions array leaves allGranted true, so the callback gets an empty
            // result at once.
            allGranted &= current[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callback.invoke(new PermissionResult(permissions, current));
            return;
        }
        // A new request drops the previous one's subscription, so that earlier callback never
        // runs.
        if (pending != null) {
            pending.unsubscribe();
        }
        pending = PermissionDispatcher.getInstance().subscribe(result -> {
            // Results for any other array, or the same permissions in another order, are ignored.
            // The first match ends the subscription, so the callback runs once.
            if (Arrays.equals(result.permissions, permissions)) {
                pending.unsubscribe();
                pending = null;
                callback.invoke(result);
            }
        });
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
