/*
 * Dagger members injector for an InAppPurchasePoster created elsewhere: injectMembers sets
 * mApiClient and then mMapper, each from a fresh provider value.
 */
package app.payment.google.purchase;

import app.android.common.structure.data.api.ApiClient;
import app.payment.PaymentPrefsConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppPurchasePosterInjector implements MembersInjector<InAppPurchasePoster> {
  public final Provider<ApiClient> mApiClientProvider;

  public final Provider<PaymentPrefsConverter> mMapperProvider;

  public InAppPurchasePosterInjector(Provider<ApiClient> mApiClientProvider,
      Provider<PaymentPrefsConverter> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public void injectMembers(InAppPurchasePoster instance) {
    instance.mApiClient = mApiClientProvider.get();
    injectMMapper(instance, mMapperProvider.get());
  }

  public static MembersInjector<InAppPurchasePoster> create(
      Provider<ApiClient> mApiClientProvider,
      Provider<PaymentPrefsConverter> mMapperProvider) {
    return new InAppPurchasePosterInjector(mApiClientProvider, mMapperProvider);
  }

  /**
   * Static, and also called by InAppPurchasePosterFactory.get, so both paths set mMapper the same
   * way.
   */
  public static void injectMMapper(InAppPurchasePoster instance,
      PaymentPrefsConverter mMapper) {
    instance.mMapper = mMapper;
  }
}
