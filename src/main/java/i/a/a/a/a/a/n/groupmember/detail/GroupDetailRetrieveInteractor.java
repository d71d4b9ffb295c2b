/*
 * Loads a group's detail together with its messages. getGroupAndMessages fetches a group by remote
 * id and hands it to updateAndRetrieveMessages. That method stores the group through the data
 * mapper while fetching message page 1, then pairs both in a Result. retrieveNextPageOfMessages
 * serves pages of 10, but only for groups the user belongs to or that are open, and yields an
 * empty list otherwise. A missing mapper or message repository raises an uninitialized-property
 * exception when the call is made.
 */
package i.a.a.a.a.a.n.groupmember.detail;

import app.api.ApiConfig;
import group.api.GroupApi;
import message.repository.MessageRepository;
import app.club.groups.GroupModel;
import app.club.messages.ClubMessage;
import app.android.fitness.structure.domain.db.group.GroupDataMapper;
import app.fit.member.feature.domain.model.group.GroupRepository;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func2;
import rx.internal.util.ScalarSynchronousSingle;

public final class GroupDetailRetrieveInteractor implements GroupDetailLoader {
    public ApiConfig apiClient;
    public GroupDataMapper groupDataMapper;
    public GroupRepository groupRepository;
    public GroupApi groupRequester;
    public MessageRepository messageRequester;

    /**
     * Pairs a group, which is null when none was given, with its messages; messages is never null
     * because the constructor checks it.
     */
    public final class Result {
        public final GroupModel group;
        public final List<ClubMessage> messages;

        public Result(GroupModel group, List<ClubMessage> list) {
            if (list == null) {
                Intrinsics.checkNotNullParameter(list, "messages");
                throw null;
            }
            this.group = group;
            this.messages = list;
        }

        public final GroupModel getGroup() {
            return this.group;
        }
    }

    public final Single<Result> updateAndRetrieveMessages(final GroupModel group) {
        if (group == null) {
            // A null group returns an already completed Single with no group and an empty list, so
            // no storage or network call happens.
            Result result = new Result(null, new ArrayList<>());
            ScalarSynchronousSingle<Result> just = ScalarSynchronousSingle.create(result);
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(Result(null, ArrayList()))");
            return just;
        }
        GroupDataMapper groupDataMapper2 = this.groupDataMapper;
        if (groupDataMapper2 != null) {
            // zip emits only once both the store and the page-1 fetch succeed, and the update's
            // own value is ignored. If the store fails, the whole Single fails; a failed message
            // fetch has already been turned into an empty list.
            Single zipped = Single.zip(groupDataMapper2.update(group), retrieveNextPageOfMessages(group, 1), new Func2() {
                @Override
                public Object call(Object updateResult, Object messages) {
                    List list = (List) messages;
                    Intrinsics.checkNotNullExpressionValue(list, "messages");
                    return new Result(group, list);
                }
            });
            Intrinsics.checkNotNullExpressionValue(zipped, "Single.zip(\n            \u2026 messages)}\n            )");
            return zipped;
        }
        Intrinsics.throwUninitializedPropertyAccessException("groupDataMapper");
        throw null;
    }

    public final Single<List<ClubMessage>> retrieveNextPageOfMessages(GroupModel group, int page) {
        // Groups that are neither joined nor open, and a null group, get an empty list without any
        // repository call.
        if (group != null && (group.isMember() || group.isOpen)) {
            int remoteId = group.remoteId;
            MessageRepository messageRequester2 = this.messageRequester;
            if (messageRequester2 != null) {
                // Any repository error is replaced by an empty list, so callers cannot tell a
                // failed page from an empty one; the page size is fixed at 10.
                Single messages = ((Single) messageRequester2.getFromGroups(remoteId, page, 10)).onErrorResumeNext(ScalarSynchronousSingle.create(EmptyList.INSTANCE));
                Intrinsics.checkNotNullExpressionValue(messages, "messageRequester.getFrom\u2026xt(Single.just(listOf()))");
                return messages;
            }
            Intrinsics.throwUninitializedPropertyAccessException("messageRequester");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        ScalarSynchronousSingle just = ScalarSynchronousSingle.create(arrayList);
        Intrinsics.checkNotNullExpressionValue(just, "Single.just(ArrayList<Message>() as List<Message>)");
        return just;
    }
    /**
     * The group by its remote id, stored, with its first page of messages.
     */
    public final Single<Result> getGroupAndMessages(int remoteId) {
        // flatMap runs the store and message fetch only after the lookup succeeds; if the lookup
        // emits null, the result is the empty Result.
        return groupRequester.getByRemoteId(remoteId).flatMap(new rx.functions.Func1<GroupModel, Single<Result>>() {
            @Override
            public Single<Result> call(GroupModel group) {
                return updateAndRetrieveMessages(group);
            }
        });
    }

    @Override
    public Single<List<ClubMessage>> retrieveMessagePage(GroupModel group, int page) {
        // Paging through the loader interface follows the same member-or-open rule and the same
        // error-to-empty-list handling.
        return retrieveNextPageOfMessages(group, page);
    }
}
