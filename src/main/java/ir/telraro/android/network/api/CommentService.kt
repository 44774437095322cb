package ir.telraro.android.network.api

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import rx.Observable

/**
 * The older review screen's comment calls: a title and a text on a page, with or without one
 * picture.
 */
interface CommentService {

    @Multipart
    @POST("api/v1.1/page/{uuid}/comments")
    fun addComment(@Path("uuid") pageUuid: String, @Part("title") title: RequestBody, @Part("comment") comment: RequestBody): Observable<JsonElement>

    @Multipart
    @POST("api/v1.1/page/{uuid}/comments")
    fun addCommentWithImage(@Path("uuid") pageUuid: String, @Part("title") title: RequestBody, @Part("comment") comment: RequestBody, @Part image: MultipartBody.Part): Observable<JsonElement>
}
