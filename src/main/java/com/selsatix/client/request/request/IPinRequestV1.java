/*
 * Deprecated Call-based subset of pin requests: a multipart upload with only pinId, parentPinId,
 * description and boardId parts plus files, a detail fetch without offset returning
 * PinDetailModel, and the list of available boards.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.PinDetailModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Each method returns an unexecuted Call, which runs on execute, blocking, or on enqueue,
 * asynchronously.
 */
@Deprecated
public interface IPinRequestV1 {
    /**
     * 上传pin及其文件
     */
    @Multipart
    @POST(value = "pins/uploadPin")
    Call<PinDetailModel> uploadPin(
            @Part(value = "pinId") RequestBody pinId,
            @Part(value = "parentPinId") RequestBody parentPinId,
            @Part(value = "description") RequestBody description,
            @Part(value = "boardId") RequestBody boardId,
            @Part() List<MultipartBody.Part> files);

    /**
     * 获取Pin详细
     *
     * @param pinId id of pin
     * @return A Call object. does't execute immediately.
     */
    @GET(value = "pins/{pinId}")
    Call<PinDetailModel> getPinDetail(@Path(value = "pinId") String pinId);

    /**
     * 获取可用的board
     */
    @GET(value = "pins/getBoardsAvailable")
    Call<List<BoardModel>> getBoardsAvailable();


}
