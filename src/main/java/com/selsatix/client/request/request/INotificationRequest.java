/*
 * Paged notification list by offset, with newMessage sent as true or false in the query. Also
 * deletes one notification by its long id or all of them, and these deletes parse the reply as an
 * untyped Object.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.MyNotificationsPaginationModel;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface INotificationRequest {

    /**
     * 获取通知 :/boards/notifications?offset=1
     */
    @GET(value = "boards/notifications")
    Observable<MyNotificationsPaginationModel> getMyNotifications(
            @Query(value = "newMessage") boolean newMessage,
            @Query(value = "offset") int offset);


    /**
     * 删除所有的通知
     */
    @POST(value = "boards/notifications/deleteAll")
    Observable<Object> deleteAllNotification();

    /**
     * 删除指定的notification
     */
    @POST(value = "boards/notifications/{notificationId}/delete")
    Observable<Object> deleteNotification(
            @Path(value = "notificationId") long notificationId);
}
