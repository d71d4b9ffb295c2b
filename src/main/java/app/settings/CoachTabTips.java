/*
 * Stores on/off flags for tips on the coach tabs in the app's shared preferences, one key per tip
 * under "coach.tab_tip_". Each getter reads with default true, so a tip shows until its disable
 * method writes false. No method here sets a flag back to true.
 */
package app.settings;

import velrato.android.virtuagym.Virtuagym;
import support.util.prefs.helper.DialogHelper;

import javax.inject.Inject;

public final class CoachTabTips {

    @Inject
    public CoachTabTips() {
    }

    /**
     * An absent key reads as true, so a fresh install shows the tip.
     */
    public boolean isCoachAccountTipEnabled() {
        return Virtuagym.AppPrefs.getBoolean("coach.tab_tip_coach_account_enabled", true);
    }

    /**
     * Writes through DialogHelper to the same SharedPreferences the getter reads, so the key
     * strings in each pair must match exactly.
     */
    public void disableCoachAccountTip() {
        DialogHelper.putBoolean(Virtuagym.AppPrefs.sharedPreferences, "coach.tab_tip_coach_account_enabled", false);
    }

    /**
     * Reads its own key; nothing in this class writes it, so it stays at its default unless set
     * elsewhere.
     */
    public boolean isCoachCoachingTipEnabled() {
        return Virtuagym.AppPrefs.getBoolean("coach.tab_tip_coach_coaching_enabled", true);
    }

    /**
     * The disable for the notes tip; its key matches isCoachNotesTipEnabled.
     */
    public void disableCoachNotesTip() {
        DialogHelper.putBoolean(Virtuagym.AppPrefs.sharedPreferences, "coach.tab_tip_coach_notes_enabled", false);
    }

    public boolean isCoachNotesTipEnabled() {
        return Virtuagym.AppPrefs.getBoolean("coach.tab_tip_coach_notes_enabled", true);
    }

    public void disableCoachPerformanceTip() {
        DialogHelper.putBoolean(Virtuagym.AppPrefs.sharedPreferences, "coach.tab_tip_coach_performance_enabled", false);
    }

    public boolean isCoachPerformanceTipEnabled() {
        return Virtuagym.AppPrefs.getBoolean("coach.tab_tip_coach_performance_enabled", true);
    }

    /**
     * Writing false makes isCoachPlanTipEnabled return false on later reads.
     */
    public void disableCoachPlanTip() {
        DialogHelper.putBoolean(Virtuagym.AppPrefs.sharedPreferences, "coach.tab_tip_coach_plan_enabled", false);
    }

    public boolean isCoachPlanTipEnabled() {
        return Virtuagym.AppPrefs.getBoolean("coach.tab_tip_coach_plan_enabled", true);
    }

  /**
   * The same pattern for the library tab, under its own key.
   */
  public void disableCoachLibraryTip() {
    DialogHelper.putBoolean(Virtuagym.AppPrefs.sharedPreferences, "coach.tab_tip_coach_library_enabled", false);
  }

  public boolean isCoachLibraryTipEnabled() {
    return Virtuagym.AppPrefs.getBoolean("coach.tab_tip_coach_library_enabled", true);
  }

}
