package com.selsatix.client.request.request;

import com.selsatix.client.model.BoardDetailDataBindingModel;
import com.selsatix.client.model.library.MyBoardsResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface IBoardRequestV1 {
    /**
     * Request data from server
     *
     * @param boardId      id of board
     * @param offset       how many item  offseted from beginning
     * @param pinsPerFetch number of item per fetching
     * @return A Call object. does't execute immediately.
     */
    @GET(value = "boards/{boardId}")
    Call<BoardDetailDataBindingModel> getBoardDetail(@Path(value = "boardId") int boardId,
            @Query(value = "offset") int offset,
            @Query(value = "limit") int pinsPerFetch);

    @GET(value = "boards/{boardId}")
    Call<BoardDetailDataBindingModel> getBoardDetail(@Path(value = "boardId") int boardId,
            @Query(value = "offset") int offset);

    /**
     * 新增和编辑时保存board
     */
    @POST(value = "boards/uploadBoard")
    Call<BoardDetailDataBindingModel> saveBoard(@Query(value = "boardId") int boardId,
            @Query(value = "boardName") String boardName,
            @Query(value = "privacyLevel") String privacyLevel);


    @POST(value = "boards/{boardId}/delete")
    Call<MyBoardsResponseModel> deleteBoard(@Path(value = "boardId") int boardId);

}
