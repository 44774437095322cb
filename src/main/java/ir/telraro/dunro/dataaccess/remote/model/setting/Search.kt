/*
 * Carries search settings that Gson fills from a JSON object, each property bound to its
 * snake_case key through @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

/**
 * Eleven nullable Boolean flags and one nullable Int, all defaulting to null; a key missing from
 * the JSON stays null, so callers must tell null apart from false or zero.
 */
data class Search(
    @SerializedName("sort_by_most_related")
    var sortByMostRelated: Boolean? = null,
    @SerializedName("sort_by_score_distance")
    var sortByScoreDistance: Boolean? = null,
    @SerializedName("sort_by_distance")
    var sortByDistance: Boolean? = null,
    @SerializedName("sort_by_most_popular")
    var sortByMostPopular: Boolean? = null,
    @SerializedName("sort_by_score_distance_rate")
    var sortByScoreDistanceRate: Boolean? = null,
    @SerializedName("filter_by_open")
    var filterByOpen: Boolean? = null,
    @SerializedName("filter_by_popular")
    var filterByPopular: Boolean? = null,
    @SerializedName("suggestion_section_guilds")
    var suggestionSectionGuilds: Boolean? = null,
    @SerializedName("suggestion_section_orders")
    var suggestionSectionOrders: Boolean? = null,
    @SerializedName("suggestion_section_businesses")
    var suggestionSectionBusinesses: Boolean? = null,
    @SerializedName("suggestion_section_business_titles")
    var suggestionSectionBusinessTitles: Boolean? = null,
    @SerializedName("input_length_suggestion_section_business_titles")
    var inputLengthSuggestionSectionBusinessTitles: Int? = null
)
