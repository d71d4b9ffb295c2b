/*
 * Shows the settings screen for a pulse device. onCreate builds the presenter by hand from the
 * application component, wires the toolbar, navigation bar and click listeners, then binds this
 * activity as the presenter's view. The presenter's image, brand colour and user details are
 * pushed into that view as its first state. The presenter field is read again on each resume to
 * record a screen view, so it must be set in onCreate before any of these calls. Closing the
 * screen plays a slide-out animation.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dagger.internal.Preconditions;
import app.analytics.AnalyticsScreen;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.common.ui.dialog.UnitPickerDialog;
import app.player.injection.DependencyFactory;
import app.component.ApplicationComponent;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.presenter.NeoHealthPulseSettingsPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import unnamed.NeoHealthPulseSettingsClickListener;

public final class NeoHealthPulseSettingsActivity extends BaseActivity implements NeoHealthPulseSettingsView {
    /**
     * One shared Companion; its createIntent builds the explicit intent that opens this screen.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Maps view ids to views; it stays null until the first lookup and is filled by
     * _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public NeoHealthPulseSettingsPresenter presenter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Needs a non-null context: a null one makes checkNotNullParameter throw, so the trailing
         * throw is never reached.
         */
        public final Intent createIntent(Context context) {
            if (context != null) {
                return new Intent(context, NeoHealthPulseSettingsActivity.class);
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Looks an id up in the cache first and only calls findViewById on a miss, storing the result.
     * A view that findViewById cannot find is stored as null, so it gets searched again on every
     * call. Example: R.id.toolbar is searched once in initToolbar and later calls reuse it.
     */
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

    /**
     * Empties the map but keeps it; before any lookup the map is null and this does nothing.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns the presenter.
     */
    public final NeoHealthPulseSettingsPresenter getPresenter() {
        NeoHealthPulseSettingsPresenter neoHealthPulseSettingsPresenter = this.presenter;
        if (neoHealthPulseSettingsPresenter != null) {
            return neoHealthPulseSettingsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Sets the title from a string resource, makes the toolbar the support action bar, then shows
     * the back arrow on it.
     */
    private void initToolbar() {
        BrandAwareToolbar brandAwareToolbar = (BrandAwareToolbar) _$_findCachedViewById(R.id.toolbar);
        brandAwareToolbar.setTitle(R.string.device_settings);
        setSupportActionBar(brandAwareToolbar);
        displayBackArrow(brandAwareToolbar);
    }

    private void initNavigationBar() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.screen_container);
        // Fails fast if the layout has no screen_container, before that container is handed to
        // setNonGestureBarColor.
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "screen_container");
        setNonGestureBarColor(R.color.navigation_transparency_light, linearLayout);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any cached lookup, because findViewById searches this layout and a miss
        // would be cached as null.
        setContentView(R.layout.activity_device_settings_neo_health_pulse);
        // Wire the presenter's dependencies straight from the application component
        ApplicationComponent fitnessApplicationComponent = DependencyFactory.getComponent(this);
        NeoHealthPulseSettingsPresenter injectedPresenter = new NeoHealthPulseSettingsPresenter();
        fitnessApplicationComponent.createDialogFactory();
        injectedPresenter.userDetails = fitnessApplicationComponent.createUserDetails();
        PrimaryColor primaryColor = fitnessApplicationComponent.applicationComponent.primaryColor();
        // Throws if the component returns a null primary colour, so the presenter never holds a
        // null colour.
        Preconditions.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        injectedPresenter.primaryColor = primaryColor;
        injectedPresenter.resourceRetriever = fitnessApplicationComponent.createResourceRetriever();
        injectedPresenter.dialogFactory = fitnessApplicationComponent.createDialogFactory();
        injectedPresenter.pulseDevice = fitnessApplicationComponent.createPulseDevice();
        injectedPresenter.analyticsInteractor = fitnessApplicationComponent.createAnalyticsInteractor();
        // Assigned before the init calls and the view binding below, because later code reaches
        // the presenter through this field.
        this.presenter = injectedPresenter;
        initToolbar();
        initNavigationBar();
        initClickListeners();
        NeoHealthPulseSettingsPresenter neoHealthPulseSettingsPresenter = this.presenter;
        if (neoHealthPulseSettingsPresenter != null) {
            // The view must be set before the three calls that follow, since each one goes through
            // presenter.view.
            neoHealthPulseSettingsPresenter.view = this;
            // Initial state: the device's image resource, the primary colour for the heart tint,
            // and the user's maximum heart rate.
            neoHealthPulseSettingsPresenter.view.setImage(neoHealthPulseSettingsPresenter.pulseDevice.getImageResId());
            neoHealthPulseSettingsPresenter.view.setHeartColor(neoHealthPulseSettingsPresenter.primaryColor.getColor());
            neoHealthPulseSettingsPresenter.view.setMaxHeartRateValue(neoHealthPulseSettingsPresenter.userDetails.getMaxHeartRate());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NeoHealthPulseSettingsPresenter neoHealthPulseSettingsPresenter = this.presenter;
        if (neoHealthPulseSettingsPresenter != null) {
            // Runs on every resume, so each return to this screen records one more screen view.
            neoHealthPulseSettingsPresenter.analyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_PULSE_SETTINGS);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Both listeners get this activity; index 0 goes to the max heart rate row and index 1 to the
     * heart rate info block.
     */
    private void initClickListeners() {
        ((RelativeLayout) _$_findCachedViewById(R.id.device_setting_max_heart_rate_container)).setOnClickListener(new NeoHealthPulseSettingsClickListener(0, this));
        ((LinearLayout) _$_findCachedViewById(R.id.heart_rate_info_container)).setOnClickListener(new NeoHealthPulseSettingsClickListener(1, this));
    }

    @Override // velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view.NeoHealthPulseSettingsView
    public void setMaxHeartRateValue(int i) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.device_setting_max_heart_rate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "device_setting_max_heart_rate");
        textView.setText(String.valueOf(i));
    }

    @Override // velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view.NeoHealthPulseSettingsView
    public void setHeartColor(int i) {
        ((BrandAwareImageView) _$_findCachedViewById(R.id.heart)).setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
    }

    @Override // velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view.NeoHealthPulseSettingsView
    public void setImage(int i) {
        ((ImageView) _$_findCachedViewById(R.id.image)).setBackgroundResource(i);
    }

    @Override // velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view.NeoHealthPulseSettingsView
    public void showDialog(UnitPickerDialog unitPickerDialog) {
        if (unitPickerDialog != null) {
            unitPickerDialog.show();
        } else {
            Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        }
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition slides the screen out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right);
    }
}
