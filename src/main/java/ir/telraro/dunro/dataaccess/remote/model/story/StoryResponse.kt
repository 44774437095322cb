/*
 * Gson model of one business's story group: a cover, the business, an int start_index and its
 * story items. Each item nests its own image set and business info. Every field has a default, so
 * Kotlin gives the class a no-argument constructor and keys missing from the JSON keep empty
 * values.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class StoryResponse(
    @SerializedName("start_index")
    val startIndex: Int = 0,
    @SerializedName("cover")
    val cover: String = "",
    @SerializedName("business")
    val business: Business = Business(),
    @SerializedName("stories")
    val stories: List<StoryItem> = emptyList(),
    ) {
    /**
     * A single story; date and duration arrive as raw longs whose units are not fixed here, and
     * each item repeats its business under business_info.
     */
    data class StoryItem(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("image")
        val image: Image = Image(),
        @SerializedName("date")
        val date: Long = 0,
        @SerializedName("duration")
        val duration: Long = 0,
        @SerializedName("is_seen")
        val isSeen: Boolean = false,
        @SerializedName("link")
        val link: String = "",
        @SerializedName("business_info")
        val business: Business = Business()
    )

    data class Business(
        @SerializedName("uuid")
        val uuid: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("icon")
        val icon: Image = Image(),
        @SerializedName("is_owner")
        val isOwner: Boolean = false,
    )

    /**
     * Image variants read from capitalised JSON keys, unlike the snake_case keys used elsewhere in
     * this model.
     */
    data class Image(
        @SerializedName("Small")
        val small: String = "",
        @SerializedName("Medium")
        val medium: String = "",
        @SerializedName("Large")
        val large: String = "",
        @SerializedName("FullSize")
        val fullSize: String = "",
    )
}
