/*
 * Configures the fitness onboarding flow. inject pulls a navigator, the accent and primary
 * colours, and a dialog factory from the application component through Injector, and keeps the
 * user details. getBreadCrumbPages reads those details and a stored avatar preference to decide
 * which onboarding pages appear and in what order, so inject must run first. onActivityResult
 * passes results on to every fragment the activity holds.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Preconditions;
import app.prefs.AppPrefs;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.screen.breadcrumbfragment.BreadCrumbFragment;
import app.player.injection.DependencyFactory;
import app.component.ApplicationComponent;
import velrato.android.virtuagym.structure.presentation.screen.base.onboarding.injection.Injector;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.avatar.view.AvatarOnboardingFragment;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.personaldetails.view.PersonalDetailsOnboardingFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FitnessOnboardingActivity extends OnboardingActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Maps view ids to views; it is created on the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in inject; getBreadCrumbPages throws if it is still null.
     */
    public UserDetails userDetails;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * A null context throws through checkNotNullParameter instead of building an intent.
         */
        public final Intent createIntent(Context context) {
            if (context != null) {
                return new Intent(context, FitnessOnboardingActivity.class);
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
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

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void inject() {
        ApplicationComponent fitnessApplicationComponent = DependencyFactory.getComponent(this);
        Injector.inject(this, fitnessApplicationComponent.getNavigator());
        AccentColor accentColor = fitnessApplicationComponent.applicationComponent.accentColor();
        Preconditions.checkNotNull(accentColor, "Cannot return null from a non-@Nullable component method");
        Injector.inject(this, accentColor);
        PrimaryColor primaryColor = fitnessApplicationComponent.applicationComponent.primaryColor();
        Preconditions.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        Injector.inject(this, primaryColor);
        Injector.inject(this, fitnessApplicationComponent.createDialogFactory());
        this.userDetails = fitnessApplicationComponent.createUserDetails();
    }

    @Override
    public List<BreadCrumbFragment> getBreadCrumbPages() {
        ArrayList arrayList = new ArrayList();
        // The default of -1 makes a missing preference count the same as no chosen avatar type.
        if (AppPrefs.getInt("usersettings.avatar_type", -1) < 0) {
            arrayList.add(AvatarOnboardingFragment.companion.newInstance(this));
        }
        arrayList.add(GoalsOnboardingFragment.companion.newInstance(this));
        UserDetails userDetails2 = this.userDetails;
        if (userDetails2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        } else if (!userDetails2.hasAvatar()) {
            UserDetails userDetails3 = this.userDetails;
            if (userDetails3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            } else if (!userDetails3.hasPersonalDetails()) {
                arrayList.add(PersonalDetailsOnboardingFragment.companion.newInstance(this));
            }
        }
        return arrayList;
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragments, "supportFragmentManager.fragments");
        Iterator<Fragment> it = fragments.iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(i, i2, intent);
        }
    }
}
