package app.stream.likers;

import app.api.response.ApiResponse;
import app.repository.social.RentaTorRepository;
import app.stream.model.StreamItem;
import message.repository.MessageRepository;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sets or clears the own like of a stream entry: messages through the message calls, updates
 * through the update calls. The entry is changed at once; a failed call takes the change back
 * before the error reaches the subscriber.
 */
public class StreamItemLikeInteractor {
    public RentaTorRepository rentaTorRepository;
    public MessageRepository messageRepository;

    public Single<ApiResponse> like(StreamItem streamItem) {
        streamItem.setLiked(true);
        Single<ApiResponse> call = streamItem.rentaTor.isFollowed
                ? messageRepository.like(streamItem.rentaTor.id)
                : rentaTorRepository.like(streamItem.rentaTor.id);
        return undoOnError(call, streamItem, false);
    }

    public Single<ApiResponse> unlike(StreamItem streamItem) {
        streamItem.setLiked(false);
        Single<ApiResponse> call = streamItem.rentaTor.isFollowed
                ? messageRepository.unlike(streamItem.rentaTor.id)
                : rentaTorRepository.unlike(streamItem.rentaTor.id);
        return undoOnError(call, streamItem, true);
    }

    private Single<ApiResponse> undoOnError(Single<ApiResponse> call, final StreamItem streamItem, final boolean liked) {
        return call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        streamItem.setLiked(liked);
                    }
                });
    }
}
