/*
 * Lets the user choose between a male and a female coach avatar and plays a video matching the
 * choice. init takes the user details from the app component. It then settles hasMaleCoach from
 * the stored avatar type, falling back to the user's gender, and writes the result back to
 * preferences. Finally it attaches the video completion listener and the two selection click
 * actions. hasMaleCoach picks the raw video resource: showCurrentSelectedCoach loads it paused
 * near the start, while playNewCoachSelectedVideo loads and plays it and sets videoIsPlaying.
 */
package velrato.android.virtuagym.structure.presentation.widget.coachselection;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.android.common.AppBase;
import app.data.common.Gender;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.structure.domain.ui.view.widget.extensions.UIExtensions;
import app.player.injection.DependencyFactory;
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;
import app.component.AppComponentImpl;
import velrato.android.virtuagym.pro.exerk.R;
import app.ids.ViewIds;

import java.util.HashMap;

import unnamed.CoachSelectionClickAction;

public final class MyCoachSelectorView extends ConstraintLayout {
    public HashMap _$_findViewCache;
    /**
     * Starts as true but is overwritten in init before anything reads it.
     */
    public boolean hasMaleCoach = true;
    public UserDetails userDetails;
    public UserSettingsPrefsDataMapper userSettingsPrefsDataMapper;
    public boolean videoIsPlaying;

    public MyCoachSelectorView(Context context) {
        super(context);
        init();
    }

    private final boolean getIsMaleGender() {
        // Avatar type 0 is the male coach, 1 the female one; otherwise the user's gender decides
        int i = AppBase.prefs.getInt("usersettings.avatar_type", -1);
        // An unset preference reads as -1, so the user's gender decides the default.
        if (i != 0) {
            // Avatar type 1 gives false. Any value other than 0 or 1 falls back to the gender
            // check, which needs userDetails to be set already.
            return i != 1 ? getUserDetails().getGender() == Gender.MALE : false;
        }
        return true;
    }

    private final int getVideoIdForGender() {
        return this.hasMaleCoach ? R.raw.coach_selected_male : R.raw.coach_selected_female;
    }

    private final String getVideoPath() {
        return getVideoUriForResource(getVideoIdForGender());
    }

    public final String getVideoUriForResource(int videoId) {
        StringBuilder builder = new StringBuilder("android.resource://");
        Context context = getContext();
        return builder.append(context.getPackageName()).append('/').append(videoId).toString();
    }

    public final UserDetails getUserDetails() {
        return this.userDetails;
    }

    public final UserSettingsPrefsDataMapper getUserSettingsPrefsDataMapper() {
        return this.userSettingsPrefsDataMapper;
    }

    public final void init() {
        // userDetails must be set before getIsMaleGender runs, since it may read the user's
        // gender.
        this.userDetails = ((AppComponentImpl) DependencyFactory.getAppComponent(this)).getUserDetails();
        this.userSettingsPrefsDataMapper = new UserSettingsPrefsDataMapper();
        View.inflate(getContext(), R.layout.widget_my_coach_selector, this);
        // setCoachGender then stores the result as 0 or 1, so later calls to getIsMaleGender no
        // longer reach the gender fallback.
        this.hasMaleCoach = getIsMaleGender();
        setCoachGender();
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).setOnCompletionListener(new CoachVideoCompletionListener(this));
        View _$_findCachedViewById = _$_findCachedViewById(ViewIds.male_coach_selected);
        // The male and female selectors get actions built with 0 and 1, the same numbers
        // setCoachGender stores as the avatar type.
        UIExtensions.setClickListener(_$_findCachedViewById, new CoachSelectionClickAction(0, this));
        View _$_findCachedViewById2 = _$_findCachedViewById(ViewIds.female_coach_selected);
        UIExtensions.setClickListener(_$_findCachedViewById2, new CoachSelectionClickAction(1, this));
    }

    public final void showCurrentSelectedCoach() {
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).requestFocus();
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).setVideoURI(Uri.parse(getVideoUriForResource(this.hasMaleCoach ? R.raw.coach_selected_male : R.raw.coach_selected_female)));
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).seekTo(1);
    }

    public final void playNewCoachSelectedVideo() {
        // The flag is raised before the URI is set and playback starts.
        this.videoIsPlaying = true;
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).setVideoURI(Uri.parse(getVideoPath()));
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).seekTo(1);
        ((HackedVideoView) _$_findCachedViewById(ViewIds.video_view)).start();
    }

    public final void setCoachGender() {
        int i;
        if (this.hasMaleCoach) {
            i = 0;
        } else {
            i = 1;
        }
        // Maps true to 0 and false to 1. apply() commits the preference change asynchronously,
        // before the mapper saves.
        AppBase.prefs.preferences.edit().putInt("usersettings.avatar_type", i).apply();
        UserSettingsPrefsDataMapper userSettingsPrefsDataMapper2 = this.userSettingsPrefsDataMapper;
        userSettingsPrefsDataMapper2.save();
    }

    public final void setUserDetails(UserDetails userDetails2) {
        this.userDetails = userDetails2;
    }

    public final void setUserSettingsPrefsDataMapper(UserSettingsPrefsDataMapper userSettingsPrefsDataMapper2) {
        this.userSettingsPrefsDataMapper = userSettingsPrefsDataMapper2;
    }

    public MyCoachSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Same lazy cache as a Kotlin synthetic view lookup, keyed by the boxed id. Ids that resolve
     * to null are looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
