/*
 * Fills the presenter and dialogFactory fields of a CoachMembershipActivity from two Dagger
 * Providers. create wraps the providers in an injector, and injectMembers asks each provider for
 * an instance and passes it to the matching static inject method, presenter first and dialog
 * factory second.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.membership.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.dialog.DialogFactory;
import shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipPresenter;

public final class CoachMembershipActivity_MembersInjector implements MembersInjector<CoachMembershipActivity> {
  public final Provider<CoachMembershipPresenter> presenterProvider;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public CoachMembershipActivity_MembersInjector(Provider<CoachMembershipPresenter> presenterProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<CoachMembershipActivity> create(
      Provider<CoachMembershipPresenter> presenterProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new CoachMembershipActivity_MembersInjector(presenterProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(CoachMembershipActivity instance) {
    // The providers are asked only when an activity is injected, not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  /**
   * Static so a caller can set the field without an injector instance; the field is written
   * directly from another class, so it must not be private.
   */
  public static void injectPresenter(CoachMembershipActivity instance,
      CoachMembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogFactory(CoachMembershipActivity instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
