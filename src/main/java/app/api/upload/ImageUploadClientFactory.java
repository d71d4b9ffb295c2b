/*
 * Dagger factory for ImageUploadClient. It stores one RequestCallFactory provider, and on each get
 * it makes a new client and sets the client's mApiClient from that provider. newInstance alone
 * does not set mApiClient.
 */
package app.api.upload;

import app.api.RequestCallFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageUploadClientFactory implements Factory<ImageUploadClient> {
    public final Provider<RequestCallFactory> mApiClientProvider;

    public ImageUploadClientFactory(Provider<RequestCallFactory> provider) {
        this.mApiClientProvider = provider;
    }

    public static ImageUploadClientFactory create(Provider<RequestCallFactory> provider) {
        return new ImageUploadClientFactory(provider);
    }

    public static ImageUploadClient newInstance() {
        return new ImageUploadClient();
    }

    @Override
    public ImageUploadClient get() {
        ImageUploadClient imageUploadClient = newInstance();
        imageUploadClient.mApiClient = this.mApiClientProvider.get();
        return imageUploadClient;
    }
}
