package app.home.community.interactor;

import java.util.List;

import app.android.common.core.domain.AppUtils;
import app.repository.social.RentaTorRepository;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import social.update.cache.RentaTor;
import velrato.android.common.structure.domain.UserDetails;

/**
 * Fetches the community stream: the updates of the user and of the members they follow, as seen
 * in the user's club, one page at a time. Answers on the main thread.
 */
public class CommunityInteractor {

    public static final int PAGE_SIZE = 10;

    public RentaTorRepository mApiService;
    public AppUtils mAppUtils;

    public void setMApiService(RentaTorRepository apiService) {
        mApiService = apiService;
    }

    public void setMAppUtils(AppUtils appUtils) {
        mAppUtils = appUtils;
    }

    /** Page {@code page} (1-based) of {@code maxResults} updates, newest first. */
    public Single<List<RentaTor>> retrieveStream(int page, int maxResults) {
        UserDetails user = mAppUtils.userDetails;
        return mApiService.fromUser((int) user.getUserId(), user.getClubId(), RentaTorRepository.UpdateAudience.ALL, page, maxResults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
