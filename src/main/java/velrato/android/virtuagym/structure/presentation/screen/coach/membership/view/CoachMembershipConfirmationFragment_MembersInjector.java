/*
 * Supplies a CoachMembershipConfirmationFragment with its presenter: create wraps a Dagger
 * Provider in an injector, and injectMembers takes one presenter from it and assigns it through
 * injectPresenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.membership.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter;

public final class CoachMembershipConfirmationFragment_MembersInjector implements MembersInjector<CoachMembershipConfirmationFragment> {
  public final Provider<CoachMembershipConfirmationPresenter> presenterProvider;

  public CoachMembershipConfirmationFragment_MembersInjector(
      Provider<CoachMembershipConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachMembershipConfirmationFragment> create(
      Provider<CoachMembershipConfirmationPresenter> presenterProvider) {
    return new CoachMembershipConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachMembershipConfirmationFragment instance) {
    // Nothing is taken from the provider until a fragment instance is actually injected.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the fragment field directly, so the field must stay visible within this package.
   */
  public static void injectPresenter(CoachMembershipConfirmationFragment instance,
      CoachMembershipConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
