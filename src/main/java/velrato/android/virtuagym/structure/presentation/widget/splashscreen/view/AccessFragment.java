package velrato.android.virtuagym.structure.presentation.widget.splashscreen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import velrato.android.common.structure.presentation.widget.blur.RealtimeBlurView;
import velrato.android.common.structure.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.structure.presentation.widget.password.PasswordView;
import velrato.android.common.structure.presentation.widget.viewpager.DisableableViewPager;
import velrato.android.virtuagym.pro.exerk.R;

import app.component.AppComponentImpl;
import app.ids.ViewIds;
import velrato.android.virtuagym.structure.presentation.widget.splashscreen.presenter.AccessFragmentPresenter;
import app.player.injection.DependencyFactory;
import ui.dialog.DialogFactory;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.structure.presentation.widget.edittext.InputType;
import velrato.android.common.structure.presentation.widget.edittext.TextInputFilter;
import velrato.android.common.structure.presentation.widget.fragment.carousel.CarouselFragment;
import velrato.android.common.structure.presentation.widget.agreement.AgreementOfUseText;
import app.android.common.structure.domain.util.extensions.android.view.ViewKt;
import velrato.android.resources.ids.CommonViewIds;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ButtonClickListener;
import unnamed.LinkClickListener;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u008c\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0011\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\b\n\u0002\b\u0006\u0018\0 _2\u00020\u00012\u00020\u0002:\u0003^_`B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0014\u0010'\u001a\u00020\u00002\f\u0010(\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005J\u0014\u0010)\u001a\u00020\u00002\f\u0010*\u001a\b\u0012\u0004\u0012\u00020\n0\u0005J\u0014\u0010+\u001a\u00020\u00002\f\u0010,\u001a\b\u0012\u0004\u0012\u00020\n0\u0005J\b\u0010-\u001a\u00020.H\u0002J\b\u0010/\u001a\u00020.H\u0002J\b\u00100\u001a\u00020.H\u0002J\u0006\u00101\u001a\u00020.J\b\u00102\u001a\u000203H\u0002J\u0006\u00104\u001a\u00020\0J\b\u00105\u001a\u00020\rH\u0016J\u0006\u00106\u001a\u00020.J\b\u00107\u001a\u00020.H\u0016J\b\u00108\u001a\u00020.H\u0002J\b\u00109\u001a\u00020.H\u0002J\b\u0010:\u001a\u00020.H\u0002J\b\u0010;\u001a\u00020.H\u0002J\b\u0010<\u001a\u00020.H\u0002J\b\u0010=\u001a\u00020.H\u0002J\b\u0010>\u001a\u00020.H\u0002J\u0018\u0010?\u001a\u00020.2\u0006\u0010@\u001a\u00020\n2\u0006\u0010A\u001a\u00020\nH\u0016J\b\u0010B\u001a\u00020.H\u0002J\u0012\u0010C\u001a\u00020.2\b\u0010D\u001a\u0004\u0018\u00010EH\u0016J&\u0010F\u001a\u0004\u0018\u00010G2\u0006\u0010H\u001a\u00020I2\b\u0010J\u001a\u0004\u0018\u00010K2\b\u0010D\u001a\u0004\u0018\u00010EH\u0016J\b\u0010L\u001a\u00020.H\u0002J\b\u0010M\u001a\u00020.H\u0002J\u001a\u0010N\u001a\u00020.2\u0006\u0010O\u001a\u00020G2\b\u0010D\u001a\u0004\u0018\u00010EH\u0016J\b\u0010P\u001a\u00020.H\u0002J\b\u0010Q\u001a\u00020.H\u0002J\b\u0010R\u001a\u00020.H\u0016J\b\u0010S\u001a\u00020.H\u0016J\u000e\u0010T\u001a\u00020\u00002\u0006\u0010\u0019\u001a\u00020\u001aJ\b\u0010U\u001a\u00020.H\u0016J\b\u0010V\u001a\u00020.H\u0016J\u0006\u0010W\u001a\u00020\0J\b\u0010X\u001a\u00020.H\u0016J\u0010\u0010Y\u001a\u00020.2\u0006\u0010Z\u001a\u00020[H\u0016J\u0018\u0010\\\u001a\u00020.2\u0006\u0010@\u001a\u00020\n2\u0006\u0010A\u001a\u00020\nH\u0016J\b\u0010]\u001a\u00020.H\u0002R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\n0\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u000e\u001a\u00020\u000f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u001e\u0010\u001b\u001a\u00020\u001c8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u001e\u0010!\u001a\u00020\"8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010$\"\u0004\b%\u0010&\u00a8\u0006a", d2 = {"Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/view/AccessFragment;",
        "Landroidx/fragment/app/Fragment;",
        "Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/presenter/AccessFragmentPresenter$View;",
        "()V", "carouselBackgroundImages", "", "Landroid/graphics/drawable/Drawable;", "carouselFragment",
        "Ldigifit/android/common/structure/presentation/widget/fragment/carousel/CarouselFragment;",
        "carouselSubtitles", "", "carouselTitles", "currenAnimationState",
        "Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/view/AccessFragment$AnimationState;",
        "dialogFactory", "Ldigifit/android/common/ui/dialog/DialogFactory;", "getDialogFactory",
        "()Ldigifit/android/common/ui/dialog/DialogFactory;", "setDialogFactory",
        "(Ldigifit/android/common/ui/dialog/DialogFactory;)V", "initialConstrainSet",
        "Landroidx/constraintlayout/widget/ConstraintSet;", "isBigTitleSupported", "", "isFacebookLoginEnabled",
        "listener",
        "Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/view/AccessFragment$Listener;",
        "presenter",
        "Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/presenter/AccessFragmentPresenter;",
        "getPresenter",
        "()Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/presenter/AccessFragmentPresenter;",
        "setPresenter",
        "(Ldigifit/android/virtuagym/structure/presentation/widget/splashscreen/presenter/AccessFragmentPresenter;)V",
        "softKeyboardController", "Ldigifit/android/common/structure/presentation/keyboard/SoftKeyboardController;",
        "getSoftKeyboardController",
        "()Ldigifit/android/common/structure/presentation/keyboard/SoftKeyboardController;",
        "setSoftKeyboardController",
        "(Ldigifit/android/common/structure/presentation/keyboard/SoftKeyboardController;)V", "addBackgroundImages",
        "backgrounds", "addSubtitles", "subtitles", "addTitles", "titles", "animateToInitial", "", "animateToLogin",
        "animateToSignUp", "buildAndApply", "createAnimationTransition", "Landroidx/transition/AutoTransition;",
        "disableBigTitles", "getCurrentScreenState", "goBackToInitial", "hideDevSettings", "initAgreementOfUseText",
        "initClickListeners", "initInputFilters", "initMargins", "initOverlay", "initPasswordListener", "initStatusBar",
        "loginWithEmail", "email", "password", "onCancelClicked", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;",
        "container", "Landroid/view/ViewGroup;", "onLoginClicked", "onSignUpClicked", "onViewCreated", "view",
        "setCarousel", "setFacebookButton", "setFocusOnEmail", "setFocusOnPassword", "setListener", "showDevSettings",
        "showEmailErrorMessage", "showFacebookButton", "showNetworkErrorMessage", "showPasswordErrorMessage",
        "minimumLength", "", "signupwithEmail", "stopCarousel", "AnimationState", "Companion", "Listener",
        "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class AccessFragment
  extends Fragment
  implements AccessFragmentPresenter.AccessFragmentView
{
  private static final long ANIMATION_DURATION = 200L;
  public HashMap _$_findViewCache;
  public final List<Drawable> carouselBackgroundImages = new ArrayList<>();
  public CarouselFragment carouselFragment;
  public final List<String> carouselSubtitles = new ArrayList<>();
  public final List<String> carouselTitles = new ArrayList<>();
  public AnimationState currenAnimationState = AnimationState.INITIAL;
  public DialogFactory dialogFactory;
  public ConstraintSet initialConstrainSet = new ConstraintSet();
  public boolean isBigTitleSupported = true;
  public boolean isFacebookLoginEnabled;
  public Listener listener;
  public AccessFragmentPresenter presenter;
  public SoftKeyboardController softKeyboardController;
  
  public final void goBackToInitial()
  {
    CarouselFragment carousel = carouselFragment;
    if (carousel != null) {
      // resume the automatic carousel and allow swiping again
      carousel.isAutoScrolling = true;
      ((DisableableViewPager)carousel._$_findCachedViewById(CommonViewIds.pager)).setPagingEnabled(true);
      carousel.startAutoScroll();
    }
    SoftKeyboardController keyboardController = softKeyboardController;
    if (keyboardController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("softKeyboardController");
    }
    EditText emailText = (AppCompatEditText)_$_findCachedViewById(ViewIds.email);
    Intrinsics.checkExpressionValueIsNotNull(emailText, "email");
    keyboardController.hideKeyboard(emailText.getWindowToken());
    TransitionManager.beginDelayedTransition((ConstraintLayout)_$_findCachedViewById(ViewIds.constraint_layout), createAnimationTransition());
    initialConstrainSet.applyTo((ConstraintLayout)_$_findCachedViewById(ViewIds.constraint_layout));
    FrameLayout blur = (FrameLayout)_$_findCachedViewById(ViewIds.blur);
    Intrinsics.checkExpressionValueIsNotNull(blur, "blur");
    ViewKt.animateAlpha$default(blur, 0L, 1);
    currenAnimationState = AnimationState.INITIAL;
    Listener currentListener = listener;
    if (currentListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
    }
    currentListener.onStateChanged(currenAnimationState);
  }
  
  public final AccessFragment showFacebookButton()
  {
    isFacebookLoginEnabled = true;
    return this;
  }
  
  public final void stopCarousel()
  {
    CarouselFragment carousel = carouselFragment;
    if (carousel != null) {
      carousel.isAutoScrolling = false;
      ((DisableableViewPager)carousel._$_findCachedViewById(CommonViewIds.pager)).setPagingEnabled(false);
      carousel.autoScrollTimer.cancel();
    }
  }
  
  @Override
  public void hideDevSettings()
  {
    AppCompatButton devSettingsButton = (AppCompatButton)_$_findCachedViewById(ViewIds.dev_settings_button);
    Intrinsics.checkExpressionValueIsNotNull(devSettingsButton, "dev_settings_button");
    ViewKt.hide(devSettingsButton);
  }
  
  public final AccessFragment setListener(Listener listener)
  {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
    return this;
  }
  
  @Override
  public void signupwithEmail(String email, String password)
  {
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(password, "password");
    Listener currentListener = listener;
    if (currentListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
    }
    currentListener.signupwithEmail(email, password);
  }
  
  public final AccessFragment addBackgroundImages(List<Drawable> backgrounds)
  {
    Intrinsics.checkParameterIsNotNull(backgrounds, "backgrounds");
    carouselBackgroundImages.addAll(backgrounds);
    return this;
  }
  
  public final AccessFragment addSubtitles(List<String> subtitles)
  {
    Intrinsics.checkParameterIsNotNull(subtitles, "subtitles");
    carouselSubtitles.addAll(subtitles);
    return this;
  }
  
  public final AccessFragment addTitles(List<String> titles)
  {
    Intrinsics.checkParameterIsNotNull(titles, "titles");
    carouselTitles.addAll(titles);
    return this;
  }
  
  public final AccessFragmentPresenter getPresenter()
  {
    AccessFragmentPresenter currentPresenter = presenter;
    if (currentPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    return currentPresenter;
  }
  
  @Override
  public void showEmailErrorMessage()
  {
    EditText emailText = (AppCompatEditText)_$_findCachedViewById(ViewIds.email);
    Intrinsics.checkExpressionValueIsNotNull(emailText, "email");
    emailText.setError(getResources().getString(R.string.email_invalid));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    AppComponentImpl component = (AppComponentImpl)DependencyFactory.createMetricComponent(getActivity());
    AccessFragmentPresenter accessFragmentPresenter = new AccessFragmentPresenter();
    accessFragmentPresenter.workoutSessionFactory = component.createNavigator();
    accessFragmentPresenter.localeUtil = component.createLocaleUtil();
    presenter = accessFragmentPresenter;
    SoftKeyboardController keyboardController = component.applicationComponent.createSoftKeyboardController();
    dagger.internal.Preconditions.checkNotNull(keyboardController, "Cannot return null from a non-@Nullable component method");
    softKeyboardController = keyboardController;
    dialogFactory = component.createDeviceInfoProvider();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_access, container, false);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Activity activity = getActivity();
    if (activity != null)
    {
      Intrinsics.checkExpressionValueIsNotNull(activity, "it");
      Window window = activity.getWindow();
      if (window != null) {
        // 1024 is FLAG_FULLSCREEN: leave fullscreen so the status bar is shown
        window.clearFlags(1024);
      }
    }
    EditText emailText = (AppCompatEditText)_$_findCachedViewById(ViewIds.email);
    Intrinsics.checkExpressionValueIsNotNull(emailText, "email");
    emailText.setFilters(new TextInputFilter[] { new TextInputFilter(InputType.EMAIL) });
    EditText passwordText = (PasswordView)_$_findCachedViewById(ViewIds.password);
    Intrinsics.checkExpressionValueIsNotNull(passwordText, "password");
    passwordText.setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(50) });
    ((BrandAwareRoundedButton)_$_findCachedViewById(ViewIds.login_button)).setOnClickListener(new ButtonClickListener(0, this));
    ((BrandAwareRoundedButton)_$_findCachedViewById(ViewIds.sign_up_button)).setOnClickListener(new ButtonClickListener(1, this));
    ((BrandAwareRoundedButton)_$_findCachedViewById(ViewIds.facebook_login_button)).setOnClickListener(new ButtonClickListener(2, this));
    ((ImageButton)_$_findCachedViewById(ViewIds.cancel_button)).setOnClickListener(new ButtonClickListener(3, this));
    ((AppCompatButton)_$_findCachedViewById(ViewIds.forgot_password_button)).setOnClickListener(new ButtonClickListener(4, this));
    ((AppCompatButton)_$_findCachedViewById(ViewIds.dev_settings_button)).setOnClickListener(new ButtonClickListener(5, this));
    ((PasswordView)_$_findCachedViewById(ViewIds.password)).setOnActionDoneListener(new EditorActionListener(this));
    AgreementOfUseText.Companion companion = AgreementOfUseText.Companion;
    Activity hostActivity = getActivity();
    if (hostActivity == null) {
      Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
    Context applicationContext = hostActivity.getApplicationContext();
    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity!!.applicationContext");
    SpannableString agreementText = AgreementOfUseText.Companion.build$default(companion, applicationContext, AgreementLinks.TEXT, new LinkClickListener(0, this), new LinkClickListener(1, this), null, 16);
    ((TextView)_$_findCachedViewById(ViewIds.agreement_of_use)).setText(agreementText);
    ((TextView)_$_findCachedViewById(ViewIds.agreement_of_use)).setHighlightColor(Color.parseColor("#11000000"));
    ((TextView)_$_findCachedViewById(ViewIds.agreement_of_use)).setMovementMethod(LinkMovementMethod.getInstance());
    ConstraintLayout constraintLayout = (ConstraintLayout)_$_findCachedViewById(ViewIds.constraint_layout);
    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "constraint_layout");
    ViewKt.setupConstraints(constraintLayout);
    // below API 23 the live blur is replaced by a plain overlay
    if (Build.VERSION.SDK_INT < 23)
    {
      RealtimeBlurView blurView = (RealtimeBlurView)_$_findCachedViewById(ViewIds.blur_view);
      Intrinsics.checkExpressionValueIsNotNull(blurView, "blur_view");
      ViewKt.hide(blurView);
      View blurShadow = _$_findCachedViewById(ViewIds.blur_shadow);
      Intrinsics.checkExpressionValueIsNotNull(blurShadow, "blur_shadow");
      ViewKt.hide(blurShadow);
      View overlayView = _$_findCachedViewById(ViewIds.overlay_view);
      Intrinsics.checkExpressionValueIsNotNull(overlayView, "overlay_view");
      ViewKt.show(overlayView);
    }
    else
    {
      View overlayView = _$_findCachedViewById(ViewIds.overlay_view);
      Intrinsics.checkExpressionValueIsNotNull(overlayView, "overlay_view");
      ViewKt.hide(overlayView);
    }
    AccessFragmentPresenter currentPresenter = presenter;
    if (currentPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    currentPresenter.view = this;
    AccessFragmentPresenter.AccessFragmentView presenterView = currentPresenter.view;
    if (presenterView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
    }
    presenterView.hideDevSettings();
  }
  
  @Override
  public AnimationState getCurrentScreenState()
  {
    return currenAnimationState;
  }
  
  @Override
  public void setFocusOnPassword()
  {
    ((PasswordView)_$_findCachedViewById(ViewIds.password)).requestFocus();
  }
  
  @Override
  public void setFocusOnEmail()
  {
    ((AppCompatEditText)_$_findCachedViewById(ViewIds.email)).requestFocus();
  }
  
  public final void buildAndApply()
  {
    if (isFacebookLoginEnabled)
    {
      BrandAwareRoundedButton facebookButton = (BrandAwareRoundedButton)_$_findCachedViewById(ViewIds.facebook_login_button);
      Intrinsics.checkExpressionValueIsNotNull(facebookButton, "facebook_login_button");
      ViewKt.show(facebookButton);
    }
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null)
    {
      carouselFragment = new CarouselFragment();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      CarouselFragment addedFragment = carouselFragment;
      if (addedFragment == null) {
        Intrinsics.throwUninitializedPropertyAccessException("carouselFragment");
      }
      transaction.replace(R.id.carousel_fragment_holder, addedFragment).commitAllowingStateLoss();
      CarouselFragment carousel = carouselFragment;
      if (carousel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("carouselFragment");
      }
      List<String> titles = carouselTitles;
      Intrinsics.checkParameterIsNotNull(titles, "<set-?>");
      carousel.titles = titles;
      List<String> subtitles = carouselSubtitles;
      Intrinsics.checkParameterIsNotNull(subtitles, "<set-?>");
      carousel.subtitles = subtitles;
      List<Drawable> backgroundImages = carouselBackgroundImages;
      Intrinsics.checkParameterIsNotNull(backgroundImages, "<set-?>");
      carousel.backgroundImages = backgroundImages;
      carousel.isBigTitleSupported = isBigTitleSupported;
    }
    initialConstrainSet.clone((ConstraintLayout)_$_findCachedViewById(ViewIds.constraint_layout));
  }
  
  public final AutoTransition createAnimationTransition()
  {
    AutoTransition animation = new AutoTransition();
    animation.setOrdering(0);
    animation.setDuration(ANIMATION_DURATION);
    return animation;
  }
  
  public final AccessFragment disableBigTitles()
  {
    isBigTitleSupported = false;
    return this;
  }
  
  @Override
  public void showNetworkErrorMessage()
  {
    DialogFactory currentDialogFactory = dialogFactory;
    if (currentDialogFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
    }
    String title = getString(R.string.signuplogin_error_network);
    String message = getString(R.string.signuplogin_error_network_message);
    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.signu…in_error_network_message)");
    currentDialogFactory.createDialog(title, message).show();
  }
  
  @Override
  public void loginWithEmail(String email, String password)
  {
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(password, "password");
    Listener currentListener = listener;
    if (currentListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
    }
    currentListener.loginWithEmail(email, password);
  }
  
  @Override
  public void showPasswordErrorMessage(int minimumLength)
  {
    EditText passwordText = (PasswordView)_$_findCachedViewById(ViewIds.password);
    Intrinsics.checkExpressionValueIsNotNull(passwordText, "password");
    passwordText.setError(getResources().getString(R.string.validate_minimum_required, new Object[] { Integer.valueOf(minimumLength) }));
  }
  
  public void _$_clearFindViewByIdCache()
  {
    HashMap viewCache = _$_findViewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }
  
  public View _$_findCachedViewById(int id)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View cachedView = (View)_$_findViewCache.get(Integer.valueOf(id));
    if (cachedView == null)
    {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      cachedView = rootView.findViewById(id);
      _$_findViewCache.put(Integer.valueOf(id), cachedView);
    }
    return cachedView;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }
  
  public final AccessFragment enableBigTitles()
  {
    isBigTitleSupported = true;
    return this;
  }
  
  public final AccessFragment disableFacebookLogin()
  {
    isFacebookLoginEnabled = false;
    return this;
  }
  
  /** Puts the carousel in and remembers the start layout; call once the titles, subtitles and images are added. */
  public final AccessFragment setCarousel()
  {
    buildAndApply();
    return this;
  }
  
  public final AnimationState getAnimationState()
  {
    return currenAnimationState;
  }
  
  public final void animateToInitial()
  {
    goBackToInitial();
  }
  
  /** Opens the e-mail login form over the carousel. */
  public final void animateToLogin()
  {
    openForm(AnimationState.LOGIN);
    setFocusOnEmail();
  }
  
  /** Opens the e-mail sign-up form over the carousel. */
  public final void animateToSignUp()
  {
    openForm(AnimationState.SIGN_UP);
    setFocusOnEmail();
  }
  
  private void openForm(AnimationState state)
  {
    stopCarousel();
    TransitionManager.beginDelayedTransition((ConstraintLayout)_$_findCachedViewById(ViewIds.constraint_layout), createAnimationTransition());
    ViewKt.animateAlpha$default(_$_findCachedViewById(ViewIds.blur), 0L, 1);
    ViewKt.show(_$_findCachedViewById(ViewIds.cancel_button));
    currenAnimationState = state;
    listener.onStateChanged(state);
  }
  
  public static enum AnimationState
  {
    INITIAL,
    SIGN_UP,
    LOGIN;
  }
  
  public static abstract interface Listener
  {
    public abstract void loginWithEmail(String email, String password);
    
    public abstract void onCancelClicked();
    
    public abstract void onStateChanged(AnimationState state);
    
    public abstract void signupwithEmail(String email, String password);
  }
}
