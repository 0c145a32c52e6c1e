/*
 * Uploads a profile image as one unnamed multipart part, so the caller builds its form name and
 * filename.
 */
package com.selsatix.client.request.request;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface IFileRequest {
    @Multipart
    @POST(value = "account/uploadProfileImage")
    Observable<String> uploadProfileImage(@Part MultipartBody.Part image);
}
