/*
 * Retrofit service for pins: multipart upload with files, detail, comment and thumbs-up pages,
 * repinning, listing and changing boards, linking a pin under a parent pin, thumbs-up, commenting,
 * deleting, reporting and the official recommended list. Paged reads take an offset query value.
 * Pin ids are strings, while board ids are sent as int or long depending on the method. Each call
 * returns an RxJava Observable, and POSTs that only change state parse the reply into an untyped
 * Object.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.PinDetailDataBindingModel;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.BoardEditResponseModel;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.OfficialPinListPaginationModel;
import com.selsatix.client.model.library.PinCommentsResponseModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.model.library.PinForBoardPaginationModel;
import com.selsatix.client.model.library.ThumbsUpListPaginationModel;
import com.selsatix.client.model.library.ThumbsUpResultModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * uploadPin sends each text field as its own named multipart part, so the caller wraps every
 * value, including coordinates and ids, in a RequestBody. The files list has no part name, so each
 * MultipartBody.Part must carry its own name and filename. Retrofit skips a null RequestBody, so
 * an optional field such as parentPinId or webUrl can be left out by passing null. postPin and
 * relievePostRelation swap roles: postPin puts parentPinId in the path and pinId in the query, and
 * relievePostRelation does the reverse. sendComment carries the comment text in the URL query,
 * percent-encoded by Retrofit.
 */
public interface IPinRequest {
    /**
     * 上传pin及其文件
     */
    @Multipart
    @POST(value = "pins/uploadPin")
    Observable<PinDetailModel> uploadPin(
            @Part(value = "pinId") RequestBody pinId,
            @Part(value = "parentPinId") RequestBody parentPinId,
            @Part(value = "description") RequestBody description,
            @Part(value = "boardId") RequestBody boardId,
            @Part(value = "pinType") RequestBody pinType,
            @Part(value = "privacyLevel") RequestBody privacyLevel,
            @Part(value = "addressTag") RequestBody addressTag,
            @Part(value = "longitude") RequestBody longitude,
            @Part(value = "latitude") RequestBody latitude,
            @Part(value = "webUrl") RequestBody webUrl,
            @Part() List<MultipartBody.Part> files);

    /**
     * 获取Pin详细
     *
     * @param pinId id of pin
     * @return An Observable of the pin detail.
     */
    @GET(value = "pins/{pinId}")
    Observable<PinDetailDataBindingModel> getPinDetail(
            @Path(value = "pinId") String pinId,
            @Query(value = "offset") int offset);

    /**
     * rootRepinId goes in the path, while the pin being repinned, the target board and its privacy
     * level go in the query. boardId is a long here but an int in getPinsForPostPin. modifyBoard
     * is a GET that only fetches board choices, and saveChosenBoard posts the chosen newBoardId.
     */
    @POST(value = "pins/repin/{rootRepinId}")
    Observable<PinDetailModel> repin(
            @Path(value = "rootRepinId") String rootRepinId,
            @Query(value = "pinId") String pinId,
            @Query(value = "boardId") long boardId,
            @Query(value = "privacyLevel") String privacyLevel);

    /**
     * 获取可用的board
     */
    @GET(value = "pins/getBoardsAvailable")
    Observable<List<BoardModel>> getBoardsAvailable();

    /**
     * 获取board上的可用的Pins
     */
    @GET(value = "pins/getPinsForPostPin")
    Observable<PinForBoardPaginationModel> getPinsForPostPin(
            @Query(value = "parentPinId") String parentPinId,
            @Query(value = "boardId") int boardId,
            @Query(value = "offset") int offset);

    //查询用户所有可用的board
    @GET(value = "pins/getBoardsForPostPin")
    Observable<List<BoardModel>> getBoardsForPostPin(
            @Query(value = "parentPinId") String parentPinId);

    //删除pin
    @POST(value = "pins/{pinId}/delete")
    Observable<Object> deletePin(@Path(value = "pinId") String pinId);

    //设置是否是pin的基础-Add
    @POST(value = "pins/{parentPinId}/postPin")
    Observable<PinModel> postPin(
            @Path(value = "parentPinId") String parentPinId,
            @Query(value = "pinId") String pinId);

    //设置是否是pin的基础-取消
    @POST(value = "pins/{pinId}/relievePostRelation")
    Observable<BoardEditResponseModel> relievePostRelation(
            @Path(value = "pinId") String pinId,
            @Query(value = "parentPinId") String parentPingId);

    //点赞
    @POST(value = "pins/{pinId}/thumbsUp")
    Observable<ThumbsUpResultModel> thumbsUp(
            @Path(value = "pinId") String pinId);

    //评论
    @POST(value = "pins/{pinId}/toComment")
    Observable<PinCommentsResponseModel> sendComment(
            @Path(value = "pinId") String pinId,
            @Query(value = "commentId") String commentId,
            @Query(value = "replyToUserId") String replyToUserId,
            @Query(value = "content") String content);

    //更换pin的board
    @GET(value = "pins/{pinId}/modifyBoard")
    Observable<BoardEditResponseModel> modifyBoard(@Path(value = "pinId") String pinId);

    //保存pin的新board
    @POST(value = "pins/{pinId}/saveChosenBoard")
    Observable<PinDetailModel> saveChosenBoard(
            @Path(value = "pinId") String pinId,
            @Query(value = "newBoardId") long newBoardId);

    //获取pin的评论列表/pins/{pinId}/comments
    @GET(value = "pins/{pinId}/comments")
    Observable<PinCommentsResponseModel> getPinComments(
            @Path(value = "pinId") String pinId,
            @Query(value = "offset") int offset);

    //删除自己的评论
    @POST(value = "pins/{commentId}/deleteComment")
    Observable<Object> deleteComment(@Path(value = "commentId") int commentId);


    //获取pin的点赞列表/pins/{pinId}/getThumbsUpList
    @GET(value = "pins/{pinId}/getThumbsUpList")
    Observable<ThumbsUpListPaginationModel> getThumbsUpList(
            @Path(value = "pinId") String pinId,
            @Query(value = "offset") int offset);

    //获取官方推荐的帖子列表
    @GET(value = "pins/getOfficialPins")
    Observable<OfficialPinListPaginationModel> getOfficialPins(@Query(value = "offset") int offset);

    //pin的举报
    @POST(value = "pins/{pinId}/tipOff")
    Observable<Object> tipOff(@Path(value = "pinId") String pinId,
            @Query(value = "contentType") String contentType);
}
