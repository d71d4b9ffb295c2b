/*
 * Dagger factory that creates an InAppPurchasePoster and fills its ApiClient and mapper from the
 * two providers. Each get call makes a new instance and asks each provider again, so whether
 * instances share a client or mapper depends on how the providers are scoped.
 */
package app.payment.google.purchase;

import app.android.common.structure.data.api.ApiClient;
import app.payment.PaymentPrefsConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchasePosterFactory implements Factory<InAppPurchasePoster> {
  public final Provider<ApiClient> mApiClientProvider;

  public final Provider<PaymentPrefsConverter> mMapperProvider;

  public InAppPurchasePosterFactory(Provider<ApiClient> mApiClientProvider,
      Provider<PaymentPrefsConverter> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public InAppPurchasePoster get() {
    // The ApiClient field is set directly, while the mapper is set through
    // InAppPurchasePosterInjector.injectMMapper, the same helper the injector uses.
    InAppPurchasePoster instance = new InAppPurchasePoster();
    instance.mApiClient = mApiClientProvider.get();
    InAppPurchasePosterInjector.injectMMapper(instance, mMapperProvider.get());
    return instance;
  }

  public static InAppPurchasePosterFactory create(Provider<ApiClient> mApiClientProvider,
      Provider<PaymentPrefsConverter> mMapperProvider) {
    return new InAppPurchasePosterFactory(mApiClientProvider, mMapperProvider);
  }

  /**
   * Returns a bare instance with neither field set; its members must be injected before post is
   * used.
   */
  public static InAppPurchasePoster newInstance() {
    return new InAppPurchasePoster();
  }
}
