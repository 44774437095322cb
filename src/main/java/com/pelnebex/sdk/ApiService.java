package com.pelnebex.sdk;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @file ApiService.java
 * @brief Requests to the ad server: params go as form fields, the raw body comes back
 */
interface ApiService {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFields(@Url String url, @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded
    @PATCH
    Call<ResponseBody> patchFields(@Url String url, @FieldMap HashMap<String, String> fields);

    @PATCH
    Call<ResponseBody> patchUrl(@Url String url);
}
