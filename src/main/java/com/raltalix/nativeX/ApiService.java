/*
 * Declares the Retrofit calls the app makes, each taking its address through @Url, which Retrofit
 * resolves against ApiClient's base URL. The GET calls put their map into the query string, while
 * the two form POSTs encode it as body fields.
 */
package com.raltalix.nativeX;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<Object> fetchJsonp(@Url String url, @Header("api_key") String apiKey, @Query("callback") int callback);

    /**
     * fetchPosts and fetchFilteredPosts build identical requests.
     */
    @GET
    Call<PostsResponse> fetchPosts(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Call<PostsResponse> fetchFilteredPosts(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Call<CommentsPageResponse> fetchCommentsRemote(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<CommentResponse> postCommentRemote(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<BaseResponse> sendContactMessage(@Url String url, @FieldMap Map<String, String> params);
}
