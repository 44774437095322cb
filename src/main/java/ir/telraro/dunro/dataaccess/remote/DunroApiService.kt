/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method pairs an HTTP verb and
 * path with annotated parameters, and the proxy Retrofit builds from it turns every call into an
 * RxJava Single or Completable that sends the request when subscribed. Results come back as typed
 * response models, as raw Gson JsonElement trees, inside a retrofit2 Response whose status the
 * caller reads itself, or as a Completable when only success matters. The interface holds no
 * state: base URL, headers added elsewhere and converters all come from the Retrofit instance that
 * creates it. Many paths embed a query parameter, so every call to them sends that same value.
 */
package ir.telraro.dunro.dataaccess.remote

import com.google.gson.JsonElement

import io.reactivex.Completable
import io.reactivex.Single

import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.account.CheckUserResponse
import ir.telraro.dunro.dataaccess.remote.model.area.AreaSuggestionResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessCommentsResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuItemResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessSingleCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CategoriesGuildResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CategoryResponse
import ir.telraro.dunro.dataaccess.remote.model.category.CustomCategoryResponse
import ir.telraro.dunro.dataaccess.remote.model.categorylanding.CategoryLandingResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentLikeResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReplyRequest
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReplyResponse
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReportResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.SetRateRequest
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionActionSetResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionListResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetRateResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionUnreadCountResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.ConversationsListResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.GetConversationResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.MarkAsReadResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.MessagesListResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.SendTextResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.StartConversationResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.TotalUnreadCountResponse
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.SetEditSuggestionRequest
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response.GuildsListResponse
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response.KeywordsSuggestionResponse
import ir.telraro.dunro.dataaccess.remote.model.home.HomeResponse
import ir.telraro.dunro.dataaccess.remote.model.nearestbusiness.NearestBusinessesResponse
import ir.telraro.dunro.dataaccess.remote.model.nearme.NearMeResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterFriendsResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterResponse
import ir.telraro.dunro.dataaccess.remote.model.oauth.request.LoginWithEmailRequest
import ir.telraro.dunro.dataaccess.remote.model.oauth.request.TokenRequest
import ir.telraro.dunro.dataaccess.remote.model.oauth.request.TokenRequestLegacy
import ir.telraro.dunro.dataaccess.remote.model.oauth.response.SsoDauthResponse
import ir.telraro.dunro.dataaccess.remote.model.oauth.response.SssoOauthTokenResponse
import ir.telraro.dunro.dataaccess.remote.model.relatedbusinesses.RelatedBusinessesResponse
import ir.telraro.dunro.dataaccess.remote.model.search.presearch.response.PreSearchResponse
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.SearchResultResponse
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.request.TitleSuggesterRequest
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response.TitleSuggesterResponse
import ir.telraro.dunro.dataaccess.remote.model.setting.OnlineConfigResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkOtherLocationsResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkResponse
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.SidewalkUserCountResponse
import ir.telraro.dunro.dataaccess.remote.model.story.AddToHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.BusinessStoryResponse
import ir.telraro.dunro.dataaccess.remote.model.story.CreateHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.RemoveFromHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.RemoveHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.StoriesResponse
import ir.telraro.dunro.dataaccess.remote.model.story.StoryRequest
import ir.telraro.dunro.dataaccess.remote.model.story.UpdateHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.user.SendDiscountRequest
import ir.telraro.dunro.dataaccess.remote.model.user.SendDiscountResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserAccountSettingsResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserActivityLikeResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserActivityResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsFolderRequest
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsItemDetailResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserMessageCenterUnreadMessageCountResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserProfileResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A path with a leading slash resolves against the host root and drops any path segment of the
 * base URL, while a path without one is appended to it; both styles appear here. With the RxJava
 * adapter, a plain Single or Completable errors with HttpException on a non-2xx status, but a
 * Single of retrofit2 Response emits the response either way.
 */
interface DunroApiService {

    /**
     * The url argument replaces the base URL for this one call, and the map is written by the body
     * converter, so its values must be types that converter can serialize.
     */
    @POST
    fun uploadContact(
        @Url url: String,
        @Body body: HashMap<String, Any>
    ): Single<JsonElement>

    /**
     * Keys are typed Any, so the converter decides how a non-string key is written; the reply
     * stays an untyped JsonElement for the caller to pick apart.
     */
    @POST
    fun doOldSearch(
        @Url url: String,
        @Body body: HashMap<Any, Any>
    ): Single<JsonElement>

    /**
     * Generic GET for any absolute or relative url, handing back the parsed JSON tree with no
     * model applied.
     */
    @GET
    fun getJsonRequest(@Url url: String): Single<JsonElement>

    /**
     * Only a page number is sent; no page size is passed from here.
     */
    @GET("api/v3/contribution/list")
    fun getContributionList(@Query("page") page: Int): Single<ContributionListResponse>

    @POST("api/v3/contribution/action/hide")
    @Multipart
    fun contributionRejectItem(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Single<Unit>

    /**
     * Same multipart map shape as the hide call, but the reply is parsed into a model instead of
     * discarded.
     */
    @POST("api/v3/contribution/action/set")
    @Multipart
    fun contributionSetAction(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Single<ContributionActionSetResponse>

    /**
     * The uuid is URL-encoded into the path segment and the rate request becomes the
     * converter-serialized body, after the query string already in the path.
     */
    @POST("api/v2/business/{uuid}/rate?_v=20180605")
    fun contributionSetRate(
        @Path("uuid") uuid: String,
        @Body request: SetRateRequest
    ): Single<ContributionSetRateResponse>

    /**
     * The caller builds the whole RequestBody, including its content type, for the same comment
     * endpoint that sendCommentWithImage and sendCommentWithoutImage use.
     */
    @POST("api/v2/comment?_v=20180605")
    fun contributionSetComment(@Body file: RequestBody): Single<ContributionSetCommentResponse>

    @GET("api/v3/contribution/unseen/count")
    fun getContributionUnreadCount(): Single<ContributionUnreadCountResponse>

    /**
     * The mobile number travels URL-encoded in the query string rather than in a body.
     */
    @GET("/api/v3/auth/smsauth/ismobilereigstered")
    fun isMobileReigstered(@Query("mobile") mobile: String): Single<CheckUserResponse>

    /**
     * Returning the raw Response means a rejected login arrives as a normal item with its status
     * code, not as a stream error, and the Any? body type leaves the payload unmodelled.
     */
    @POST("/api/v3/auth/smsauth/login")
    @Multipart
    fun login(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Single<retrofit2.Response<Any?>>

    /**
     * Token refresh that also yields the raw Response, so callers check the status before trusting
     * the body.
     */
    @POST("api/v2/auth/refresh?_v=20180421")
    fun refreshTokenLegacy(@Body request: TokenRequestLegacy): Single<retrofit2.Response<Any?>>

    /**
     * The default url lets Kotlin callers pass only clientId; a Java caller must supply the url,
     * since the default exists only on the Kotlin side. The Accept header asks for JSON so the
     * response model can be parsed.
     */
    @GET
    @Headers("Accept: application/json")
    fun getDauthToken(
        @Url url: String = "https://auth.service.example/sso/dauth/authorize",
        @Query("DESTINATIONID") clientId: String
    ): Single<SsoDauthResponse>

    /**
     * Uses the same default-url pattern; the login request is serialized as the body and the token
     * model is parsed from the reply.
     */
    @POST
    fun loginWithEmailSSO(
        @Url url: String = "https://auth.service.example/oauth/token",
        @Body request: LoginWithEmailRequest
    ): Single<SssoOauthTokenResponse>

    /**
     * Unlike loginWithEmailSSO, the model is wrapped in Response, so a refused refresh shows up as
     * a status code to inspect rather than as an error in the stream.
     */
    @POST
    fun refreshTokenSSO(
        @Url url: String = "https://auth.service.example/oauth/token",
        @Body request: TokenRequest
    ): Single<Response<SssoOauthTokenResponse>>

    /**
     * Registration mirrors login: a multipart map goes in and a raw Response comes out.
     */
    @POST("/api/v3/auth/smsauth/register")
    @Multipart
    fun register(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Single<retrofit2.Response<Any?>>

    /**
     * The device token goes in a request header on a GET with no body; the Completable succeeds
     * only on a 2xx status.
     */
    @GET("api/v1.1/user/logout")
    fun logout(@Header("dunro-firebase-device-token") firebaseInstanceId: String): Completable

    @GET("api/v2/home?_v=20180904")
    fun getHomeData(): Single<HomeResponse>

    /**
     * A POST with no body; the business uuid travels in the query string, and the wrapped Response
     * lets the caller branch on the status code.
     */
    @POST("api/v1.4/checkin/store")
    fun businessCheckIn(@Query("uuid") uuid: String): Single<Response<Any?>>

    /**
     * The Int id is put into the path as its decimal text.
     */
    @GET("/api/v2/seo/landing/show/{landingUuid}")
    fun getLanding(@Path("landingUuid") landingUuid: Int): Single<JsonElement>

    /**
     * Paged by page number, with the list wrapped in the shared DunroApiResponse envelope.
     */
    @GET("/api/v2/messageCenter/messages")
    fun getMeNotificationMessages(@Query("page") page: Int): Single<DunroApiResponse<List<NotificationCenterResponse>>>

    @GET("api/v2/messageCenter/followee-messages")
    fun getFriendsNotificationMessages(@Query("page") page: Int): Single<DunroApiResponse<List<NotificationCenterFriendsResponse>>>

    /**
     * Retrofit drops null query arguments, so callers set only the bounds they need. For example,
     * getMessages("42", count = 20, beforeSequenceNumber = 100) asks for conversation 42 with
     * count=20 and before=100 added after the embedded query parameter, and sends no after.
     */
    @GET("/api/v2/ticketing/tickets/{conversationId}/messages?_v=20190112")
    fun getMessages(
        @Path("conversationId") conversationId: String,
        @Query("count") count: Int? = null,
        @Query("before") beforeSequenceNumber: Int? = null,
        @Query("after") afterSequenceNumber: Int? = null
    ): Single<DunroApiResponse<MessagesListResponse>>

    /**
     * A POST with no body; the conversation id in the path is the only input.
     */
    @POST("/api/v2/ticketing/tickets/{conversationId}/markasseen?_v=20190112")
    fun markConversationAsRead(@Path("conversationId") conversationId: String): Single<DunroApiResponse<MarkAsReadResponse>>

    @GET("/api/v2/ticketing/totalunreadcount?_v=20190112")
    fun getTotalUnreadMessagesCount(): Single<DunroApiResponse<TotalUnreadCountResponse>>

    /**
     * Paging here is by offset, not page number: with count 20, the third screen uses offset 40.
     */
    @GET("/api/v2/ticketing/tickets?_v=20190112")
    fun getConversations(
        @Query("count") count: Int,
        @Query("offset") offset: Int
    ): Single<DunroApiResponse<ConversationsListResponse>>

    /**
     * Finds the conversation by business uuid rather than by conversation id.
     */
    @GET("/api/v2/ticketing/tickets/getconversation/{businessUuid}?_v=20190112")
    fun getConversation(@Path("businessUuid") businessUuid: String): Single<DunroApiResponse<GetConversationResponse>>

    /**
     * The message parts come from the map, one part per key; a null value in the map fails the
     * request build.
     */
    @Multipart
    @POST("/api/v2/ticketing/tickets/{conversationId}/messages/send/text?_v=20190112")
    fun sendText(
        @Path("conversationId") conversationId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<DunroApiResponse<SendTextResponse>>

    /**
     * Keyed by business uuid rather than conversation id, with its parts taken from the map as in
     * sendText.
     */
    @Multipart
    @POST("/api/v2/ticketing/tickets/startconversation/{businessUuid}?_v=20190112")
    fun startConversation(
        @Path("businessUuid") businessUuid: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<DunroApiResponse<StartConversationResponse>>

    @GET("api/v2/nearMe?_v=20181205")
    fun getNearMeBusinesses(@Query("page") page: Int): Single<NearMeResponse>

    /**
     * The position is sent in a Geo-Position header; Retrofit skips a null header value, so the
     * default call sends none. A POST with no body.
     */
    @POST("api/v2/neighbourhood/find")
    fun getLocationName(@Header("Geo-Position") latLng: String? = null): Single<JsonElement>

    /**
     * Handles the Geo-Position header the same way, so a null position sends no header.
     */
    @GET("api/v2/neighbourhood/statistics/userCount")
    fun getSidewalkUserCount(@Header("Geo-Position") latLng: String? = null): Single<SidewalkUserCountResponse>

    /**
     * Every filter except the page defaults to null and is then left out of the query, so a call
     * with only pageIndex = 1 sends just page=1.
     */
    @GET("api/v3/mainpage/show")
    fun getSidewalkPosts(
        @Query("page") pageIndex: Int,
        @Query("categoryId") categoryId: Int? = null,
        @Query("cityId") cityId: Int? = null,
        @Query("neighbourhoodId") neighborhoodId: Int? = null,
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null
    ): Single<SidewalkResponse>

    @GET("api/v2/nearMe/guild/{guildId}?_v=20181209")
    fun getNearMeBusinessesByGuild(
        @Path("guildId") guildId: Int,
        @Query("page") page: Int
    ): Single<NearMeResponse>

    /**
     * Comments are paged by page number under the business uuid in the path.
     */
    @GET("api/v2/business/{uuid}/comments?_v=20181105")
    fun getBusinessComments(
        @Path("uuid") uuid: String,
        @Query("page") page: Int
    ): Single<BusinessCommentsResponse>

    @GET("api/v2/comment/{commentId}/show?_v=20181105")
    fun getSingleComment(@Path("commentId") commentId: String): Single<BusinessSingleCommentResponse>

    @GET("api/v2/business/menu/{uuid}?_v=20181111")
    fun getBusinessMenu(@Path("uuid") uuid: String): Single<BusinessMenuResponse>

    @GET("api/v2/business/menu/menuitem/{id}?_v=20181220")
    fun getBusinessMenuItem(@Path("id") id: Int): Single<BusinessMenuItemResponse>

    /**
     * A POST with no body; the Completable reports only whether the status was 2xx.
     */
    @POST("api/v1.1/page/knot/toggle/{uuid}")
    fun favoriteBusiness(@Path("uuid") id: String): Completable

    /**
     * Deleting and reporting a comment both parse the reply into CommentReportResponse.
     */
    @DELETE("api/v1.1/page/{pageUuid}/comments/{commentId}")
    fun deleteComment(
        @Path("pageUuid") pageUuid: String,
        @Path("commentId") commentId: String
    ): Single<CommentReportResponse>

    /**
     * The action is an unconstrained string sent as a query parameter.
     */
    @POST("api/v1.1/page/{pageUuid}/comments/{commentId}/commentAction")
    fun likeComment(
        @Path("pageUuid") pageUuid: String,
        @Path("commentId") commentId: String,
        @Query("action") action: String
    ): Single<CommentLikeResponse>

    @POST("api/v1.1/page/{pageUuid}/comments/{commentId}/report")
    fun reportComment(
        @Path("pageUuid") pageUuid: String,
        @Path("commentId") commentId: String
    ): Single<CommentReportResponse>

    @POST("api/v2/comment?_v=20180605")
    @FormUrlEncoded
    fun sendCommentWithoutImage(
        @Field("uuid") pageUuid: String,
        @Field("body") content: String
    ): Single<JsonElement>

    /**
     * The map is serialized by the body converter; only success or failure comes back.
     */
    @POST("api/v1.1/user/change-password")
    fun editPassword(@Body body: HashMap<String, String>): Completable

    @Multipart
    @JvmSuppressWildcards
    @POST("/api/v1.1/user/forgot-password")
    fun forgetPassword(@PartMap params: Map<String, RequestBody>): Completable

    /**
     * The caller supplies the complete body, such as a multipart body carrying the image, and its
     * content type.
     */
    @POST("api/v2/comment?_v=20180605")
    fun sendCommentWithImage(@Body file: RequestBody): Single<JsonElement>

    @GET("/api/v3/mainpage/city/list")
    fun getSideWalkOtherCities(): Single<SidewalkOtherLocationsResponse>

    /**
     * The city id selects which neighbourhoods are listed; the reply shares the model used for
     * cities.
     */
    @GET("/api/v3/mainpage/neighbourhood/list")
    fun getSideWalkOtherNeighborhoods(
        @Query("cityId") id: Int
    ): Single<SidewalkOtherLocationsResponse>

    @GET("api/v2/search/business/presearch?_v=20180814")
    fun getPreSearch(): Single<PreSearchResponse>

    @GET("api/v2/business/{uuid}/relatedBusinesses?_v=20181105")
    fun getRelatedBusiness(@Path("uuid") uuid: String): Single<RelatedBusinessesResponse>

    @GET("api/v2/business/public-transportation/{uuid}?_v=20181105")
    fun getNearestBusiness(@Path("uuid") uuid: String): Single<NearestBusinessesResponse>

    /**
     * A bodiless POST whose only result is whether the status was 2xx.
     */
    @POST("api/v1.4/ping")
    fun ping(): Completable

    /**
     * The token goes up as multipart parts built from the map.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST("/api/v3/messaging/providers/firebase/updatetoken")
    fun sendFirebaseToken(@PartMap params: Map<String, RequestBody>): Completable

    @POST("api/v1.4/pushstatus")
    fun sendPushId(@Body body: HashMap<String, String>): Completable

    /**
     * The search request object is serialized as the body; search uses POST rather than query
     * parameters.
     */
    @POST("api/v2/search/business?_v=20180814")
    fun getSearchResult(@Body request: SearchResultRequest): Single<SearchResultResponse>

    @POST("api/v2/search/business/suggester?_v=20180814")
    fun getTitleSuggester(@Body request: TitleSuggesterRequest): Single<TitleSuggesterResponse>

    /**
     * The free text is URL-encoded into the query parameter.
     */
    @GET("api/v2/area/suggestion?_v=20181029")
    fun getAreaSuggestions(@Query("query") queryString: String): Single<AreaSuggestionResponse>

    @GET("api/v2/customCategory/landing/{id}?_v=20180924")
    fun getCategoryLandingData(@Path("id") id: Int): Single<CategoryLandingResponse>

    /**
     * Accepting uses POST, while rejectFollowRequest, cancelFollowRequest, unfollowUser and
     * unblockUser below use DELETE on parallel paths keyed by the same Int user id.
     */
    @POST("api/v1.4/follow/accept/pending/{userId}")
    fun acceptFollowRequest(@Path("userId") userId: Int): Completable

    /**
     * Only the HTTP status is reported; nothing from the reply body is parsed.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST("/api/v3/auth/smsauth/requestcode")
    fun validationMobile(@PartMap params: Map<String, RequestBody>): Completable

    /**
     * As with requesting a code, success here is judged by status alone.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST("/api/v3/auth/smsauth/verifymobile")
    fun verify(@PartMap params: Map<String, RequestBody>): Completable

    @POST("api/v1.5/business/suggest/{uuid}")
    fun sendEditSuggestionRequest(
        @Path("uuid") uuid: String,
        @Body businessRequest: SetEditSuggestionRequest
    ): Completable

    @POST("api/v1.4/follow/user/{userId}")
    fun followUser(@Path("userId") userId: Int): Completable

    /**
     * The reply is left as an untyped JsonElement.
     */
    @DELETE("api/v1.1/profile/avatar")
    fun deleteAvatar(): Single<JsonElement>

    /**
     * Email login over multipart that yields the raw Response, like the SMS login.
     */
    @POST("/api/v2/auth/login-by-email?_v=20190705")
    @Multipart
    fun loginWithEmailJWT(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<retrofit2.Response<Any?>>

    /**
     * The activity id goes in the path and the action string in the query.
     */
    @POST("api/v1.4/activity/like/{activityId}")
    fun likeUserActivity(
        @Path("activityId") activityId: String,
        @Query("action") action: String
    ): Single<UserActivityLikeResponse>

    /**
     * Each text field is its own named part. favoriteCategories is iterable, so Retrofit adds one
     * part per element, all named favoriteCategories[] and converted by the converter, and a null
     * list adds none. imageFile carries its own part headers, so its annotation has no name, and a
     * null image is skipped.
     */
    @Multipart
    @POST("api/v1.3/user/update")
    fun updateProfile(
        @Part("firstName") firstName: RequestBody,
        @Part("lastName") lastName: RequestBody,
        @Part("email") email: RequestBody,
        @Part("bio") bio: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("city") city: RequestBody,
        @Part("province") province: RequestBody,
        @Part("favoriteCategories[]") favoriteCategories: ArrayList<Int>?,
        @Part("birthday") birthday: RequestBody,
        @Part("pageName") pageName: RequestBody,
        @Part imageFile: MultipartBody.Part?
    ):
            Single<JsonElement>

    /**
     * The reply is left as JsonElement inside a Response, so the caller checks the status before
     * reading it.
     */
    @GET("api/v1.3/user/profile")
    fun syncProfile(): Single<Response<JsonElement>>

    @Multipart
    @POST("api/v2/business/reservation")
    fun sendBusinessReservation(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Completable

    @GET("api/v2/home/categories?_v=20180904")
    fun getCategoryData(): Single<CategoryResponse>

    @GET("api/v2/customCategory?_v=20190121")
    fun getCustomCategoryData(): Single<CustomCategoryResponse>

    @GET("api/v2/customCategory/{categoryId}/guilds?_v=20181216")
    fun getGuildsOfCategory(@Path("categoryId") categoryId: Int): Single<CategoriesGuildResponse>

    /**
     * This and the next two methods share one path and differ only in the query parameter they
     * send; this one sends none.
     */
    @GET("api/v2/user/profile")
    fun getOwnerProfile(): Single<DunroApiResponse<UserProfileResponse>>

    @GET("api/v2/user/profile")
    fun getUserProfileById(@Query("id") userId: Int): Single<DunroApiResponse<UserProfileResponse>>

    @GET("api/v2/user/profile")
    fun getUserProfileByPageName(@Query("pageName") pageName: String): Single<DunroApiResponse<UserProfileResponse>>

    /**
     * lastId and type drop out of the query when null, so the simplest call sends only userId.
     */
    @GET("api/v2/activity/user/")
    fun getUserActivities(
        @Query("userId") userId: Int,
        @Query("lastId") lastId: String? = null,
        @Query("type") type: String? = null
    ): Single<DunroApiResponse<UserActivityResponse>>

    @GET("api/v2/userSetting/info")
    fun getUserAccountSettings(): Single<UserAccountSettingsResponse>

    /**
     * The map's values are typed Any and written by the body converter; only the status is
     * reported.
     */
    @POST("api/v1.4/setting")
    fun updateUserAccountSettings(@Body body: HashMap<String, Any>): Completable

    @GET("api/v1.4/messageCenter/getUserUnreadMessagesCount")
    fun getNotificationCenterUnreadMessageCount(): Single<UserMessageCenterUnreadMessageCountResponse>

    /**
     * contains is optional and is omitted when null.
     */
    @GET("api/v2/bookmarks/folders")
    fun getUserListsData(
        @Query("userId") userId: Int,
        @Query("page") page: Int,
        @Query("contains") contains: String? = null
    ): Single<UserListsResponse>

    @GET("api/v2/bookmarks/folders/{id}")
    fun getUserListsItemDetail(@Path("id") id: String): Single<UserListsItemDetailResponse>

    /**
     * Creating a folder returns the detail model, while updating and deleting below return Single
     * of Unit.
     */
    @POST("api/v2/bookmarks/folders")
    fun createUserListsFolder(
        @Body request: UserListsFolderRequest
    ): Single<UserListsItemDetailResponse>

    /**
     * PUT sends the full folder request for the id in the path.
     */
    @PUT("api/v2/bookmarks/folders/{id}")
    fun updateUserListsFolder(
        @Path("id") id: String,
        @Body request: UserListsFolderRequest
    ): Single<Unit>

    @DELETE("api/v2/bookmarks/folders/{id}")
    fun deleteUserListsFolder(@Path("id") id: String): Single<Unit>

    @POST("api/v2/bookmarks/folders/{id}/bookmarks")
    fun createUserListsBookmar(
        @Path("id") id: String,
        @Body request: UserListsBookmarkRequest
    ): Single<Unit>

    /**
     * Both the folder id and the business uuid identify the bookmark to remove.
     */
    @DELETE("api/v2/bookmarks/folders/{id}/bookmarks/{uuid}")
    fun deleteUserListsBookmar(
        @Path("id") id: String,
        @Path("uuid") uuid: String
    ): Single<Unit>

    @GET("api/v2/client/settings?_v=20180901")
    fun onlineConfig(): Single<OnlineConfigResponse>

    @GET("api/v1.1/page/guild/list")
    fun getGuildsList(): Single<GuildsListResponse>

    /**
     * Retrofit adds one guilds[] query parameter per list element, so a two-item list sends the
     * name twice, and an empty list adds none.
     */
    @GET("api/v1.1/page/keyword/suggest-by-guilds")
    fun getKeywordsSuggestion(@Query("guilds[]") guilds: List<String>): Single<KeywordsSuggestionResponse>

    @GET("api/v2/business/{uuid}/display?_v=20181105")
    fun getFullBusiness(@Path("uuid") uuid: String): Single<BusinessResponse>

    /**
     * Stories come wrapped in the DunroApiResponse envelope.
     */
    @GET("api/v2/story/{businessUuid}")
    fun getStoriesByBusiness(@Path("businessUuid") businessUuid: String): Single<DunroApiResponse<BusinessStoryResponse>>

    @POST("api/v2/story/seen/{storyId}")
    fun markStoryAsSeen(@Path("storyId") storyId: String): Completable

    /**
     * All three filters are nullable but have no defaults, so callers pass each explicitly; a null
     * filter is omitted from the query.
     */
    @GET("/api/v2/story/filterByFeatures")
    fun getStories(
        @Query("cityId") cityId: Int?,
        @Query("neighbourhoodId") neighbourhoodId: Int?,
        @Query("customCategoryId") categoryId: Int?
    ): Single<DunroApiResponse<StoriesResponse>>

    /**
     * The caller builds the complete body and its content type.
     */
    @POST("api/v2/story/")
    fun sendStory(@Body request: RequestBody): Completable

    /**
     * Report and delete post the same StoryRequest body to different paths.
     */
    @POST("api/v2/story/report")
    fun reportStory(@Body request: StoryRequest): Completable

    @POST("api/v2/story/delete")
    fun removeStory(@Body request: StoryRequest): Completable

    /**
     * Each highlight operation posts its own request model and reports only success or failure.
     */
    @POST("api/v2/story/highlight")
    fun createHighlight(@Body request: CreateHighlightRequest): Completable

    @POST("api/v2/story/highlight/update")
    fun updateHighlight(@Body request: UpdateHighlightRequest): Completable

    @POST("api/v2/story/highlight/delete")
    fun removeHighlight(@Body request: RemoveHighlightRequest): Completable

    @POST("api/v2/story/highlight/items/store")
    fun addStoryToHighlight(@Body request: AddToHighlightRequest): Completable

    @POST("api/v2/story/highlight/items/delete")
    fun removeStoryFromHighlight(@Body request: RemoveFromHighlightRequest): Completable

    @DELETE("api/v1.4/follow/reject/pending/{userId}")
    fun rejectFollowRequest(@Path("userId") userId: Int): Completable

    @POST("api/v1.4/follow/block/user/{userId}")
    fun blockUser(@Path("userId") userId: Int): Completable

    @DELETE("api/v1.4/follow/unblock/user/{userId}")
    fun unblockUser(@Path("userId") userId: Int): Completable

    @DELETE("api/v1.4/follow/withdraw/pending/{userId}")
    fun cancelFollowRequest(@Path("userId") userId: Int): Completable

    @DELETE("api/v1.4/follow/user/{userId}")
    fun unfollowUser(@Path("userId") userId: Int): Completable

    /**
     * The discount id goes in the path and the invite details in the body.
     */
    @POST("api/v2/discount/{id}/invite")
    fun sendDiscount(
        @Path("id") id: String,
        @Body request: SendDiscountRequest
    ): Single<SendDiscountResponse>

    @DELETE("api/v1.4/page/media/{id}/delete")
    fun deleteBusinessMedia(@Path("id") id: Int): Completable

    /**
     * The reply is sent as a serialized body under the parent comment's id.
     */
    @POST("api/v2/comment/{commentId}/reply?_v=20180605")
    fun sendReply(
        @Path("commentId") commentId: String,
        @Body reply: CommentReplyRequest
    ): Single<CommentReplyResponse>

    /**
     * Both ids are path segments, and the reply is a list of strings inside the shared envelope.
     */
    @DELETE("api/v2/comment/{commentId}/reply/{replyId}?_v=20181105")
    fun deleteReply(
        @Path("commentId") commentId: String,
        @Path("replyId") replyId: String
    ): Single<DunroApiResponse<List<String>>>

}
