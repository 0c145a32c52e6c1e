/*
 * Retrofit service for the friends feature: the connections main page, the friends that can be
 * invited, deleting a friend, listing, deleting and accepting friend messages, and sending an
 * add-friend message after an invitation. Reads return typed models, and the state-changing POSTs
 * parse the reply into an untyped Object.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.MessageDataBindingModel;
import com.selsatix.client.model.library.FriendConnectionsForInvittingModel;
import com.selsatix.client.model.library.MyConnectionsPageModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Message ids are ints in the path, while friend and user ids are strings. sendAddFriendMessage
 * puts both ids in the query, and Retrofit drops either one that is null.
 */
public interface IConnectionsRequest {
    /**
     * Friend page : connections/mainPage
     */
    @GET(value = "connections/mainPage")
    Observable<MyConnectionsPageModel> getConnectionsMainPage();

    /**
     * /invittingFriend
     */
    @GET(value = "connections/invittingFriend")
    Observable<List<FriendConnectionsForInvittingModel>> getFriendList();



    /**
     * deleteFriend /{friendUserId}/delete
     */
    @POST(value = "connections/{friendUserId}/delete")
    Observable<Object> deteleFriend(@Path(value = "friendUserId") String friendId);


    /**
     * Get Messages  /messages
     */
    @GET(value = "connections/messages")
    Observable<List<MessageDataBindingModel>> getMessages();

    /**
     * delete a message
     */
    @POST(value = "connections/messages/{messageId}/delete")
    Observable<Object> deleteMessage(@Path(value = "messageId") int messageId);

    /**
     * accept an add-friend message
     */
    @POST(value = "connections/messages/{messageId}/update")
    Observable<Object> acceptAddFriendMessage(@Path(value = "messageId") int messageId);

    /**
     * invitaion code
     */
    @POST(value = "connections/addMessageAfterInvitting")
    Observable<Object> sendAddFriendMessage(
            @Query(value = "oneDegreeFriendUserId") String oneDegreeFriendUserId,
            @Query(value = "inviteeUserId") String inviteeUserId);
}
