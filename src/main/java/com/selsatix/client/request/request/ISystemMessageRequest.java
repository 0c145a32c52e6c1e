/*
 * Lists system messages as a plain list and deletes one by its int id. The delete path uses
 * singular systemMessage, while the list path uses systemMessages.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.SystemMessagesModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ISystemMessageRequest {

    /**
     * 获取系统通知 boards/systemMessages
     */
    @GET(value = "boards/systemMessages")
    Observable<List<SystemMessagesModel>> getSystemMessages();

    /**
     * 删除指定系统通知
     */
    @POST(value = "boards/systemMessage/{messageId}/delete")
    Observable<Object> deleteSystemMessage(@Path(value = "messageId") int messageId);
}
