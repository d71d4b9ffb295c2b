/*
 * Holds the activity together with session, unit, database and event collaborators in public
 * fields; its one method shows a message dialog built by the activity's component.
 */
package app.fit.common.ui.dialog;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import app.fit.common.structure.core.session.SessionClub;
import app.fit.common.structure.core.session.SessionUser;
import app.fit.common.structure.domain.event.EventBus;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import android.database.sqlite.SQLiteDatabase;
import app.resources.ResourceRetriever;
import app.player.injection.DependencyFactory;

public class DialogHelper {
    public Activity activity;
    public EventBus eventBus;
    public SessionClub sessionClub;
    public SessionUser sessionUser;
    public Object clubFeatures;
    public SQLiteDatabase database;
    public DistanceUnit linearUnit;
    public ResourceRetriever resourceRetriever;
    public SpeedUnit speedUnit;

    /** A message with an OK button over the activity. */
    public void showMessage(String message) {
        // Casts activity to FragmentActivity, so a plain Activity fails with ClassCastException; a
        // new dialog is built and shown on every call.
        DependencyFactory.getComponent((FragmentActivity) activity).createDialogFactory().createMessageDialog(message).show();
    }
}
