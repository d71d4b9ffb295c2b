package userprofile.model;

import java.util.ArrayList;
import java.util.List;

import app.api.response.ApiResponse;
import app.repository.social.RentaTorRepository;
import app.user.social.SocialApi;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import social.update.cache.RentaTor;
import user.profile.UserProfileModel;
import velrato.android.common.structure.domain.UserDetails;

/**
 * Loads a user profile with its first page of social updates, and further pages of updates. Both
 * answer on the main thread.
 */
public class UserProfileRetrieveInteractor {

    public static final int PAGE_SIZE = 10;

    public SocialApi socialApi;
    public RentaTorRepository rentaTorRepository;
    public UserDetails userDetails;

    public static class Result {
        public final UserProfileModel userProfile;
        public final List<RentaTor> socialUpdates;

        public Result(UserProfileModel userProfile, List<RentaTor> socialUpdates) {
            this.userProfile = userProfile;
            this.socialUpdates = socialUpdates;
        }
    }

    /**
     * The profile must load; updates the viewer may not see (or that fail) come as an empty page.
     */
    public Single<Result> retrieveUserProfile(int userId) {
        Single<List<RentaTor>> updates = rentaTorRepository.fromUser(userId, userDetails.getClubId(), 1, PAGE_SIZE)
                .onErrorReturn(new Func1<Throwable, List<RentaTor>>() {
                    @Override
                    public List<RentaTor> call(Throwable throwable) {
                        return new ArrayList<>();
                    }
                });
        return Single.zip(socialApi.getByRemoteId(userId), updates, new Func2<UserProfileModel, List<RentaTor>, Result>() {
            @Override
            public Result call(UserProfileModel userProfile, List<RentaTor> socialUpdates) {
                return new Result(userProfile, socialUpdates);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Follows (true) or unfollows the user on the server; answers on the main thread. */
    public Single<ApiResponse> setFollowing(int userId, boolean follow) {
        return (follow ? socialApi.follow(userId) : socialApi.unfollow(userId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<RentaTor>> retrieveSocialUpdates(UserProfileModel user, int page) {
        return rentaTorRepository.fromUser(user.userId, userDetails.getClubId(), page, PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
