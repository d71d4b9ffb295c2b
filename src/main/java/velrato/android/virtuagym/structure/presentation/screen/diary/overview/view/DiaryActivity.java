/*
 * Opens the diary of a single day inside a fragment-wrapping activity. Companion.createIntent
 * stores the day as epoch millis, together with a clear-top flag and optional modified-data
 * extras. getFragment reads the millis back and hands the day to a DiaryDayFragment. When the
 * millis extra is missing, both sides fall back to today.
 */
package velrato.android.virtuagym.structure.presentation.screen.diary.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.activity.diary.dayview.DiaryDayFragment;
import app.android.fitness.structure.presentation.base.FragmentWrapperActivity;
import app.data.common.time.Timestamp;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData;

/**
 * The diary of one day: the day's activities (DiaryDayFragment).
 */
public final class DiaryActivity extends FragmentWrapperActivity {

    public static final Companion Companion = new Companion();
    private static final String EXTRA_CLEAR_TOP = "extra_clear_top";
    private static final String EXTRA_DAY_MILLIS = "extra_day_millis";
    private static final String EXTRA_MODIFIED_DATA = "extra_diary_modified_data";

    public static final class Companion {
        private Companion() {
        }

        /** The diary on {@code day} (today when null); with clearTop the screens above it close. */
        public Intent createIntent(Context context, boolean clearTop, Timestamp day, DiaryModifiedData modifiedData) {
            Intent intent = new Intent(context, DiaryActivity.class);
            intent.putExtra(EXTRA_CLEAR_TOP, clearTop);
            // A null day is replaced by today before the conversion, so every intent built here
            // carries a millis value.
            intent.putExtra(EXTRA_DAY_MILLIS, (day != null ? day : Timestamp.today()).getMillis());
            if (modifiedData != null) {
                intent.putExtra(EXTRA_MODIFIED_DATA, modifiedData);
            }
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing DiaryActivity on the back stack is brought
            // forward and the activities above it are closed, instead of a new copy being stacked.
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.diary);
    }

    @Override
    public Fragment getFragment() {
        // The default of today only matters for intents not built through createIntent, since that
        // method always sets the extra.
        return DiaryDayFragment.newInstance(Timestamp.fromMillis(getIntent().getLongExtra(EXTRA_DAY_MILLIS, Timestamp.today().getMillis())));
    }
}
