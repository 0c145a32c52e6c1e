/*
 * Deprecated twin of the Observable-based connections service, with the same endpoints, paths and
 * parameters, but each method returns a Retrofit Call instead.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.MessageDataBindingModel;
import com.selsatix.client.model.library.FriendConnectionsForInvittingModel;
import com.selsatix.client.model.library.MyConnectionsPageModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Nothing is sent when a method is called: the returned Call runs only on execute, which blocks
 * the current thread, or enqueue, which runs it asynchronously. A Call can be run only once and
 * must be cloned to retry.
 */
@Deprecated
public interface IConnectionsRequestV1 {
    /**
     * Friend page : connections/mainPage
     */
    @GET(value = "connections/mainPage")
    Call<MyConnectionsPageModel> getConnectionsMainPage();

    /**
     * /invittingFriend
     */
    @GET(value = "connections/invittingFriend")
    Call<List<FriendConnectionsForInvittingModel>> getFriendList();



    /**
     * deleteFriend /{friendUserId}/delete
     */
    @POST(value = "connections/{friendUserId}/delete")
    Call<Object> deteleFriend(@Path(value = "friendUserId") String friendId);


    /**
     * Get Messages  /messages
     */
    @GET(value = "connections/messages")
    Call<List<MessageDataBindingModel>> getMessages();

    /**
     * delete a message
     */
    @POST(value = "connections/messages/{messageId}/delete")
    Call<Object> deleteMessage(@Path(value = "messageId") int messageId);

    /**
     * accept an add-friend message
     */
    @POST(value = "connections/messages/{messageId}/update")
    Call<Object> acceptAddFriendMessage(@Path(value = "messageId") int messageId);

    /**
     * invitaion code
     */
    @POST(value = "connections/addMessageAfterInvitting")
    Call<Object> sendAddFriendMessage(
            @Query(value = "oneDegreeFriendUserId") String oneDegreeFriendUserId,
            @Query(value = "inviteeUserId") String inviteeUserId);
}
