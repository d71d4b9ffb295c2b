/*
 * Builds the sentence naming who liked a stream update, which updateLikersButton shows on the
 * likers button. retrieveLikersText fetches the likers from one of two repositories and moves the
 * signed-in user to the front with SelfLikeFirst. It then formats the names with getLikerName and
 * the plural resources. Fetching runs on the io scheduler, and the text is delivered on Android's
 * main thread, where the button is touched.
 */
package app.stream.likers;

import velrato.android.common.structure.domain.UserDetails;
import message.repository.MessageRepository;
import app.resources.ResourceRetriever;
import app.repository.social.RentaTorRepository;
import app.stream.model.StreamItem;
import user.compact.UserCompactModel;

import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StreamItemLikersInteractor {
    public UserDetails userSession;
    public ResourceRetriever resources;

    public RentaTorRepository likersApi;
    public MessageRepository followedLikersApi;

    public Single<String> retrieveLikersText(final StreamItem streamItem) {
        Single<List<UserCompactModel>> likersObservable;
        // Followed updates read their likers from followedLikersApi, and others from likersApi.
        // Both are called with the update's id and the same two further arguments.
        if (streamItem.rentaTor.isFollowed) {
            final int id = streamItem.rentaTor.id;
            likersObservable = followedLikersApi.getLikers(id, 1, 200);
        }
        else {
            final int id = streamItem.rentaTor.id;
            likersObservable = likersApi.getLikers(id, 1, 200);
        }
        final ArrayList list = new ArrayList();

        // A failed fetch resumes with an empty list, so the subscriber gets an empty string
        // instead of an error.
        return likersObservable
            .onErrorResumeNext(ScalarSynchronousSingle.create((List<UserCompactModel>) list))
            .map((Func1)new SelfLikeFirst())
            .map((Func1)new Func1<List<UserCompactModel>, String>() {
                @Override
                public String call(final List<UserCompactModel> list) {
                    // The size picks the layout: 1 gives one name, 2 joins two names around
                    // social_people_that_like_this_and, and more gives the first two names plus a
                    // count of the rest. For 5 likers that is the two names, the and-string and
                    // the social_others plural for 3, all wrapped in social_liked_this with
                    // quantity 5. With 0 likers it returns the empty string.
                    final int size = list.size();
                    String s = "";
                    if (size > 0) {
                        String likerName = null;
                        names: {
                            if (size == 1) {
                                final UserCompactModel userCompactModel = list.get(0);
                                likerName = StreamItemLikersInteractor.this.getLikerName(userCompactModel);
                                // A lone liker who is the signed-in user gets its own sentence and
                                // skips the social_liked_this wrapper.
                                if (userCompactModel.userId == StreamItemLikersInteractor.this.userSession.getUserId()) {
                                    return StreamItemLikersInteractor.this.resources.getString(R.string.social_only_own_user_likes_this, likerName);
                                }
                            }
                            else {
                                if (size == 2) {
                                    likerName = String.format(Locale.ENGLISH, "%s %s %s", StreamItemLikersInteractor.this.getLikerName(list.get(0)), StreamItemLikersInteractor.this.resources.getString(R.string.social_people_that_like_this_and), StreamItemLikersInteractor.this.getLikerName(list.get(1)));
                                    break names;
                                }
                                final Locale english = Locale.ENGLISH;
                                final Object[] array = new Object[4];
                                array[0] = StreamItemLikersInteractor.this.getLikerName(list.get(0));
                                array[1] = StreamItemLikersInteractor.this.getLikerName(list.get(1));
                                array[2] = StreamItemLikersInteractor.this.resources.getString(R.string.social_people_that_like_this_and);
                                final ResourceRetriever resources = StreamItemLikersInteractor.this.resources;
                                // n counts the likers who are not named. It is passed both as the
                                // plural quantity and, as a decimal string, as the format
                                // argument.
                                final int n = size - 2;
                                final StringBuilder sb = new StringBuilder();
                                sb.append("");
                                sb.append(n);
                                array[3] = resources.getPluralString(R.plurals.social_others, n, sb.toString());
                                likerName = String.format(english, "%s, %s %s %s", array);
                            }
                        }
                        s = StreamItemLikersInteractor.this.resources.getPluralString(R.plurals.social_liked_this, size, likerName);
                    }
                    return s;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The signed-in user is shown with the social_you string instead of a display name; everyone
     * else is shown by displayName.
     */
    public final String getLikerName(final UserCompactModel userCompactModel) {
        final String displayName = userCompactModel.displayName;
        String string = displayName;
        if (userCompactModel.userId == this.userSession.getUserId()) {
            string = this.resources.getString(R.string.social_you);
        }
        return string;
    }

    // Moves the current user's like, if any, to the front of the list.
    public class SelfLikeFirst implements Func1<List<UserCompactModel>, List<UserCompactModel>>
    {
        /**
         * Finds the first liker whose userId equals the signed-in user's, removes that entry and
         * reinserts it at index 0. The list is changed in place and returned, so it must allow
         * remove and add. With no match it comes back unchanged.
         */
        @Override
        public List<UserCompactModel> call(final List<UserCompactModel> list) {
            final Iterator<UserCompactModel> iterator = list.iterator();
            UserCompactModel liker;
            do {
                final boolean hasNext = iterator.hasNext();
                liker = null;
                if (!hasNext) {
                    break;
                }
                liker = iterator.next();
            } while (liker.userId != StreamItemLikersInteractor.this.userSession.getUserId());
            // liker is reset to null before each hasNext check, so it is non-null here only when
            // the loop stopped on a match.
            if (liker != null) {
                list.remove(liker);
                list.add(0, liker);
            }
            return list;
        }
    }
}
