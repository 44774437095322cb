/*
 * Holds a user profile JSON payload as nested data classes, with Gson matching each property to
 * its @SerializedName key. Every property has a default, so keys missing from the payload leave
 * zeros, empty strings, false or "none".
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

/**
 * Because all constructor parameters have defaults, Kotlin emits a no-argument constructor, which
 * Gson can call before filling in the keys that are present.
 */
data class UserProfileResponse(
    @SerializedName("avatar")
    val avatar: Avatar= Avatar(),
    @SerializedName("businessRegisterCount")
    val businessRegisterCount: Int = 0,
    @SerializedName("commentsCount")
    val commentsCount: Int = 0,
    @SerializedName("editSuggestionCount")
    val editSuggestionCount: Int = 0,
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("followeesCount")
    val followeesCount: Int = 0,
    @SerializedName("followersCount")
    val followersCount: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("isPrivate")
    val isPrivate: Boolean = false,

    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("mediaCount")
    val mediaCount: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("ratesCount")
    val ratesCount: Int = 0,
    @SerializedName("relationStatus")
    val relationStatus: RelationStatus = RelationStatus(),
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("level")
    val level: Level = Level()
) {
    /**
     * The JSON keys here are capitalized, "Large" and "Small", unlike the lowercase property
     * names.
     */
    data class Avatar(
        @SerializedName("Large")
        val large: String = "",
        @SerializedName("Small")
        val small: String = ""
    )

    /**
     * Current and next each default to an empty LevelItem.
     */
    data class Level(
        @SerializedName("current")
        val current: LevelItem = LevelItem(),
        @SerializedName("next")
        val next: LevelItem = LevelItem()
    ) {
        data class LevelItem(
            @SerializedName("color")
            val color: String = "",
            @SerializedName("label")
            val label: String = "",
            @SerializedName("text")
            val text: String = "",
            @SerializedName("point")
            val point: Int = 0
        )
    }

    /**
     * Each direction defaults to the string "none" rather than an empty string.
     */
    data class RelationStatus(
        @SerializedName("meToOther")
        val meToOther: String = "none",
        @SerializedName("otherToMe")
        val otherToMe: String = "none",
    )
}
