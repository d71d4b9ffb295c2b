package app.coach.survey.presenter;

import velrato.android.common.structure.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.virtuagym.structure.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;

import app.coach.feature.model.CoachSurveyAmountOfClientsOption;
import app.coach.feature.model.CoachingFeature;

import app.ids.ViewIds;

import app.coach.pager.model.RegisterNewCoachBus;

import app.coach.survey.view.CoachSurveyScreen;

import sync.elralor.download.AppComponentHolder;

import app.presentation.base.Presenter;
import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010#\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\r\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001.B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\b\u0010 \u001a\u00020\u000eH\u0002J\u000e\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\u0007J\u0016\u0010$\u001a\u00020\"2\u0006\u0010%\u001a\u00020\n2\u0006\u0010&\u001a\u00020\u000eJ\u0006\u0010'\u001a\u00020\"J\u0006\u0010(\u001a\u00020\"J\u0010\u0010)\u001a\u00020\"2\u0006\u0010\u001f\u001a\u00020\u0002H\u0016J\u0006\u0010*\u001a\u00020\"J\b\u0010+\u001a\u00020\"H\u0002J\b\u0010,\u001a\u00020\"H\u0002J\b\u0010-\u001a\u00020\"H\u0002R\u001a\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001e\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0013\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001e\u0010\u0014\u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u001c\u0010\u001a\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u000e\u0010\u001f\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006/", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/survey/presenter/RegisterCoachSurveyPresenter;", "Ldigifit/android/common/structure/presentation/base/Presenter;", "Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/survey/presenter/RegisterCoachSurveyPresenter$View;", "()V", "amountOfClientsOptions", "", "Ldigifit/android/virtuagym/structure/presentation/widget/outlinedimagebutton/SelectableOutlinedImageButton;", "Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/survey/model/CoachSurveyAmountOfClientsOption;", "coachGoals", "", "Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/survey/model/CoachSurveyGoalOption;", "getCoachGoals", "()Ljava/util/Set;", "hasPhysicalLocation", "", "getHasPhysicalLocation", "()Ljava/lang/Boolean;", "setHasPhysicalLocation", "(Ljava/lang/Boolean;)V", "Ljava/lang/Boolean;", "registerNewCoachBus", "Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/main/model/RegisterNewCoachBus;", "getRegisterNewCoachBus", "()Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/main/model/RegisterNewCoachBus;", "setRegisterNewCoachBus", "(Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/main/model/RegisterNewCoachBus;)V", "selectedAmountOfClientsOption", "getSelectedAmountOfClientsOption", "()Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/survey/model/CoachSurveyAmountOfClientsOption;", "setSelectedAmountOfClientsOption", "(Ldigifit/android/virtuagym/structure/presentation/screen/coach/register/survey/model/CoachSurveyAmountOfClientsOption;)V", "view", "allQuestionsAnswered", "onClientAmountChanged", "", "coachSurveyAmountOfClientsOption", "onCoachGoalClicked", "goal", "enabled", "onNoPhysicalLocationClicked", "onRegisterButtonClicked", "onViewCreated", "onYesPhysicalLocationClicked", "setAmountOfClientsOptions", "updateAmountOfClientsVisuals", "updateRegisterButtonState", "View", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class RegisterCoachSurveyPresenter implements Presenter<RegisterCoachSurveyPresenter.View> {
    public final Set<CoachingFeature> coachGoals = new LinkedHashSet();
    public Boolean hasPhysicalLocation;
    public RegisterNewCoachBus registerNewCoachBus;
    public CoachSurveyAmountOfClientsOption selectedAmountOfClientsOption;
    public View view;
    public Map<SelectableOutlinedImageButton, ? extends CoachSurveyAmountOfClientsOption> amountOfClientsOptions = MapsKt.emptyMap();

    public interface View {
    }

    public final void onNoPhysicalLocationClicked() {
        this.hasPhysicalLocation = Boolean.valueOf(false);
        View currentView = this.view;
        if (currentView != null) {
            ((CoachSurveyScreen) currentView).setPhysicalLocationSelected(false);
            updateRegisterButtonState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final void onYesPhysicalLocationClicked() {
        this.hasPhysicalLocation = Boolean.valueOf(true);
        View currentView = this.view;
        if (currentView != null) {
            ((CoachSurveyScreen) currentView).setPhysicalLocationSelected(true);
            updateRegisterButtonState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final void updateRegisterButtonState() {
        View currentView;
        // All questions answered: an amount of clients, at least one goal and the physical location choice.
        if (selectedAmountOfClientsOption != null && !coachGoals.isEmpty() && hasPhysicalLocation != null) {
            currentView = this.view;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            BrandAwareRoundedButton button = (BrandAwareRoundedButton) ((CoachSurveyScreen) currentView)._$_findCachedViewById(ViewIds.register_button);
            Intrinsics.checkNotNullExpressionValue(button, "register_button");
            AppComponentHolder.setActiveStyle(button, null);
            return;
        }
        currentView = this.view;
        if (currentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        BrandAwareRoundedButton button = (BrandAwareRoundedButton) ((CoachSurveyScreen) currentView)._$_findCachedViewById(ViewIds.register_button);
        Intrinsics.checkNotNullExpressionValue(button, "register_button");
        AppComponentHolder.setInactiveStyle(button);
    }
}
