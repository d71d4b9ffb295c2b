package message.api;

import j1.u.c;

import j2.c0;
import j2.j0.m;
import j2.j0.p;
import j2.j0.q;

import message.request2.MessagePutRequestBody;

public interface MessageApi {

    /**
     * Group messages are sent acting as a club, whose id goes in act_as_club. User messages carry
     * no club id.
     */
    @m("v0/group/{group_id}/message")
    Object postMessageToGroup(
            @j2.j0.a MessagePutRequestBody body,
            @p(value = "group_id", encoded = true) int groupId,
            @q(value = "act_as_club", encoded = true) long clubId,
            c<? super c0<Object>> continuation);

    @m("v0/user/{user_id}/message")
    Object postMessageToUser(
            @j2.j0.a MessagePutRequestBody body,
            @p(value = "user_id", encoded = true) int userId,
            c<? super c0<Object>> continuation);
}
