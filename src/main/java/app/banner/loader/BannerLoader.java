/*
 * Fetches banners as an Observable list by running a GET request built from BannerPath through the
 * inherited API service, then mapping the response with the injected parser and the items with the
 * injected mapper.
 */
package app.banner.loader;

import java.util.List;

import javax.inject.Inject;

import app.api.service.ApiService;
import app.banner.parser.BannerApiRequest;
import app.banner.path.BannerPath;
import app.api.rx.ModelListMapper;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.model.banner.Banner;
import app.model.banner.BannerMapper;

import rx.Observable;

public class BannerLoader extends ApiService {

    @Inject
    public BannerApiRequest mApiResponseParser;
    @Inject
    public BannerMapper mBannerMapper;

    /**
     * Both mappers capture the field values when this is called, so both injected fields must
     * already be set.
     */
    public Observable<List<Banner>> getBanners() {
        return executeApiRequest(new BannerPath()).toObservable()
                .map(new ApiResponseMapper<>(mApiResponseParser))
                .map(new ModelListMapper<>(mBannerMapper));
    }
}
