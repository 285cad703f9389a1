/*
 * Retrofit declarations for two servers: the backend's account, album, category and notification
 * endpoints, and the external Bible API, each used through the Retrofit that
 * RetrofitClientInstance builds for its base URL. The suspend methods return the parsed body and
 * throw HttpException on a non-2xx answer, which Utils.displayError turns into the server's
 * message. The Call methods leave callers to enqueue or execute the request, with callbacks
 * delivered on the main thread.
 */
package com.miverix.altarbell.api

import com.miverix.altarbell.model.CategoriesResponse
import com.miverix.altarbell.model.SocialLoginRequest
import com.miverix.altarbell.model.User
import com.miverix.altarbell.model.albums.AlbumResponse
import com.miverix.altarbell.model.albums.SingleAlbumResponse
import com.miverix.altarbell.model.bible.books.BibleBooksResponse
import com.miverix.altarbell.model.bible.verses.BibleVerseResponse
import com.miverix.altarbell.model.bible.version.BibleVersionResponse
import com.miverix.altarbell.model.notifications.CreateNotificationResponse
import com.miverix.altarbell.model.notifications.NotificationRequest
import com.miverix.altarbell.model.notifications.UserNotificationsResponse
import com.miverix.altarbell.responses.DefaultResponse
import com.miverix.altarbell.responses.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's API (users, albums, notifications) and the external Bible API.
 */
interface ApiService {

    @POST("api/login")
    suspend fun loginUser(@Body user: User): UserResponse

    @POST("api/register")
    suspend fun registerUser(@Body user: User): UserResponse

    @POST("api/social-login")
    suspend fun socialLogin(@Body request: SocialLoginRequest): UserResponse

    /**
     * Takes the email-only SocialLoginRequest; the reply's message is the text the user is shown.
     */
    @POST("api/forgot-password")
    suspend fun forgotPassword(@Body request: SocialLoginRequest): DefaultResponse

    /**
     * A null userId makes Retrofit throw IllegalArgumentException instead of sending the request.
     */
    @PUT("api/users/{userId}")
    suspend fun updateProfile(@Body user: User, @Path("userId") userId: String?): DefaultResponse

    /**
     * AlbumResponse.meta.last_page gives the highest page worth asking for.
     */
    @GET("api/albums")
    suspend fun getAlbums(@Query("query") query: String, @Query("page") page: Int): AlbumResponse

    @GET("api/albums/search/provider")
    suspend fun searchAlbumsByProvider(
        @Query("category_id") categoryId: String,
        @Query("provider_name") providerName: String,
        @Query("page") page: Int
    ): AlbumResponse

    @GET("api/albums/search/title")
    suspend fun searchAlbumsByAlbumTitle(
        @Query("title") albumName: String,
        @Query("category_id") categoryId: String,
        @Query("page") page: Int
    ): AlbumResponse

    @GET("api/albums/search/category")
    suspend fun searchAlbumsByCategory(@Query("category_id") categoryId: String, @Query("page") page: Int): AlbumResponse

    @GET("api/categories")
    suspend fun getAlbumCategories(): CategoriesResponse

    /**
     * Not a suspend function: the caller enqueues the returned Call, and its callback runs on the
     * main executor set in RetrofitClientInstance.
     */
    @GET("api/albums/{albumId}")
    fun getSingleAlbum(@Path("albumId") albumId: String): Call<SingleAlbumResponse>

    @POST("api/notifications")
    suspend fun createNotification(@Body request: NotificationRequest): CreateNotificationResponse

    @GET("api/users/{userId}/notifications")
    suspend fun getUserNotification(@Path("userId") userId: String): UserNotificationsResponse

    @PUT("api/notifications/{notificationId}")
    suspend fun updateNotification(
        @Path("notificationId") notificationId: String,
        @Body request: NotificationRequest
    ): DefaultResponse

    @DELETE("api/notifications/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: String): DefaultResponse

    /**
     * The Bible API key goes in the api-key header, passed on each call rather than added by an
     * interceptor.
     */
    @GET("bibles")
    fun getBibleVersions(@Header("api-key") apiKey: String): Call<BibleVersionResponse>

    /**
     * The fixed query in the path goes with every request; like the other paths it has no leading
     * slash, so it resolves under the base URL's version segment.
     */
    @GET("bibles/{bibleId}/books?include-chapters=true")
    fun getBibleBooksWithChapters(
        @Header("api-key") apiKey: String,
        @Path("bibleId") bibleId: String
    ): Call<BibleBooksResponse>

    @GET("bibles/{bibleId}/chapters/{chapterId}")
    fun getBibleVerses(
        @Header("api-key") apiKey: String,
        @Path("bibleId") bibleId: String,
        @Path("chapterId") chapterId: String
    ): Call<BibleVerseResponse>
}
