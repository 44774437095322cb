/*
 * Gson maps this business body, reached through BusinessResponse.data, which gathers the
 * business's sections: single objects such as basic, check-in, opening hours, rates, menu and
 * discount, and arrays such as media, guild, keywords, social networks and affiliates. Every field
 * is nullable with a null default, so any section absent from the JSON stays null and callers must
 * check each one before use.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("basic")
    var basic: Basic? = null,
    @SerializedName("checkIn")
    var checkIn: CheckIn? = null,
    @SerializedName("media")
    var media: List<Media>? = null,
    @SerializedName("guild")
    var guild: List<Guild>? = null,
    @SerializedName("keyword")
    var keyword: List<Keyword>? = null,
    @SerializedName("openingHour")
    var openingHour: OpeningHour? = null,
    @SerializedName("rate")
    var rate: Rate? = null,
    @SerializedName("userRate")
    var userRate: UserRate? = null,
    @SerializedName("socialNetwork")
    var socialNetwork: List<SocialNetwork>? = null,
    @SerializedName("affiliate")
    var affiliate: List<Affiliate>? = null,
    @SerializedName("special")
    var special: Spacial? = null,
    @SerializedName("menu")
    var menu: Menu? = null,
    @SerializedName("ticketing")
    var ticketing: Ticketing? = null,
    @SerializedName("discount")
    var discount: Discount? = null,
    @SerializedName("blog")
    var blog: Blog? = null
)
