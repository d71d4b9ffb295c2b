package app.coach.home.account.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.coach.home.account.view.CoachHomeAccountView;
import app.data.image.BitmapResizer;
import velrato.android.common.structure.data.network.NetworkDetector;
import app.home.me.profile.ProfilePickerBus;
import app.navigation.Navigator;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import app.profile.model.UserProfileImageInteractor;
import app.widget.imagepicker.ImagePickerController;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0080\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001UB\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010>\u001a\u00020?2\u0006\u0010@\u001a\u00020AH\u0002J \u0010B\u001a\u00020?2\u0006\u0010C\u001a\u00020D2\u0006\u0010E\u001a\u00020D2\b\u0010F\u001a\u0004\u0018\u00010GJ\u0006\u0010H\u001a\u00020?J\u0006\u0010I\u001a\u00020?J\b\u0010J\u001a\u00020?H\u0002J\u0006\u0010K\u001a\u00020?J\u0006\u0010L\u001a\u00020?J\u0010\u0010M\u001a\u00020?2\u0006\u0010=\u001a\u00020\u0002H\u0016J\u0006\u0010N\u001a\u00020?J\b\u0010O\u001a\u00020?H\u0016J\b\u0010P\u001a\u00020?H\u0016J\u001a\u0010Q\u001a\u00020?2\b\u0010R\u001a\u0004\u0018\u00010G2\u0006\u0010C\u001a\u00020DH\u0016J\b\u0010S\u001a\u00020?H\u0002J\u0010\u0010T\u001a\u00020?2\u0006\u0010@\u001a\u00020AH\u0002R\u001e\u0010\u0005\u001a\u00020\u00068\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001e\u0010\u000b\u001a\u00020\f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0011\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001e\u0010\u0017\u001a\u00020\u00188\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001e\u0010\u001d\u001a\u00020\u001e8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u001e\u0010#\u001a\u00020$8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R\u001e\u0010)\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b+\u0010,\"\u0004\b-\u0010.R\u000e\u0010/\u001a\u000200X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001e\u00101\u001a\u0002028\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b3\u00104\"\u0004\b5\u00106R\u001e\u00107\u001a\u0002088\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b9\u0010:\"\u0004\b;\u0010<R\u000e\u0010=\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\u0000\u00a8\u0006V"}, d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/coach/home/account/presenter/CoachHomeAccountPresenter;", "Ldigifit/android/common/structure/presentation/base/ScreenPresenter;", "Ldigifit/android/virtuagym/structure/presentation/screen/coach/home/account/presenter/CoachHomeAccountPresenter$View;", "Ldigifit/android/virtuagym/structure/presentation/widget/imagepicker/ImagePickerController$ActivityStarter;", "()V", "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V", "bitmapResizer", "Ldigifit/android/common/structure/data/image/BitmapResizer;", "getBitmapResizer", "()Ldigifit/android/common/structure/data/image/BitmapResizer;", "setBitmapResizer", "(Ldigifit/android/common/structure/data/image/BitmapResizer;)V", "imagePickerController", "Ldigifit/android/virtuagym/structure/presentation/widget/imagepicker/ImagePickerController;", "getImagePickerController", "()Ldigifit/android/virtuagym/structure/presentation/widget/imagepicker/ImagePickerController;", "setImagePickerController", "(Ldigifit/android/virtuagym/structure/presentation/widget/imagepicker/ImagePickerController;)V", "navigator", "Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "getNavigator", "()Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "setNavigator", "(Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;)V", "networkDetector", "Ldigifit/android/common/structure/data/network/NetworkDetector;", "getNetworkDetector", "()Ldigifit/android/common/structure/data/network/NetworkDetector;", "setNetworkDetector", "(Ldigifit/android/common/structure/data/network/NetworkDetector;)V", "platformUrl", "Ldigifit/android/common/structure/domain/url/PlatformUrl;", "getPlatformUrl", "()Ldigifit/android/common/structure/domain/url/PlatformUrl;", "setPlatformUrl", "(Ldigifit/android/common/structure/domain/url/PlatformUrl;)V", "profilePickerBus", "Ldigifit/android/virtuagym/structure/presentation/screen/home/me/view/profile/ProfilePickerBus;", "getProfilePickerBus", "()Ldigifit/android/virtuagym/structure/presentation/screen/home/me/view/profile/ProfilePickerBus;", "setProfilePickerBus", "(Ldigifit/android/virtuagym/structure/presentation/screen/home/me/view/profile/ProfilePickerBus;)V", "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "userDetails", "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails", "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails", "(Ldigifit/android/common/structure/domain/UserDetails;)V", "userProfileImageInteractor", "Ldigifit/android/virtuagym/structure/presentation/screen/profile/model/UserProfileImageInteractor;", "getUserProfileImageInteractor", "()Ldigifit/android/virtuagym/structure/presentation/screen/profile/model/UserProfileImageInteractor;", "setUserProfileImageInteractor", "(Ldigifit/android/virtuagym/structure/presentation/screen/profile/model/UserProfileImageInteractor;)V", "view", "changeProfilePicture", "", "bitmap", "Landroid/graphics/Bitmap;", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCameraOptionPicked", "onGalleryOptionPicked", "onProfileClicked", "onSettingsClicked", "onTabSelected", "onViewCreated", "onViewPaused", "onViewResumed", "sendScreenEvent", "startActivityForResult", "intent", "subscribeProfileImageClicked", "updateProfilePicture", "View", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class CoachHomeAccountPresenter implements ScreenPresenter<CoachHomeAccountPresenter.View>, ImagePickerController.ActivityStarter {
    public Navigator navigator;
    public NetworkDetector networkDetector;
    public ImagePickerController imagePickerController;
    public BitmapResizer bitmapResizer;
    public UserProfileImageInteractor userProfileImageInteractor;
    public AnalyticsTracker analyticsInteractor;
    public ProfilePickerBus profilePickerBus;
    public View view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface View {
    }

    public static final View requireView(CoachHomeAccountPresenter presenter) {
        View view = presenter.view;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        if (view != null) {
            ((Fragment) view).startActivityForResult(intent, i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    public void sendScreenEvent() {
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        } else if (((CoachHomeAccountView) view).isVisibleToUser) {
            AnalyticsTracker analyticsTracker = this.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackScreen(AnalyticsScreen.COACH_HOME_ACCOUNT);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
        }
    }
}
