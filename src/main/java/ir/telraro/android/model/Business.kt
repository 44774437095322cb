/*
 * Models a business page from three JSON shapes: a list row (createFromListResultJson), the "data"
 * object of the page display answer (createFromDataJson, which getBusiness's request also feeds),
 * and a short thumbnail string that toBusinessThumbnailString writes and
 * fromBusinessThumbnailString reads back. Nested types parse their own parts (media, images,
 * videos, rates, products and integrations), mostly setting a field only when its key is present
 * and otherwise keeping the default. Every parsed list row flips one file-level flag,
 * bgColorAlternate, so a row's background depends on the order of rows across all calls. distance
 * is stored at a thousandth of the unit Util works in, and createDistanceString rebuilds its text
 * after each change.
 */
package ir.telraro.android.model

import android.content.Context
import android.location.Location
import android.text.TextUtils
import ir.telraro.android.R
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.Util
import ir.telraro.android.util.toArrayOfJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.user.User
import rx.Observable

/**
 * Shared by every list parse in the process, not kept per list. getItemBGColor flips it once per
 * business, so the first row ever parsed gets white and the second grey, and a later list starts
 * on the color after the last row before it.
 */
internal var bgColorAlternate = false
internal const val BUSINESS_IMAGE_JKEY = "image"
internal const val BUSINESS_IMAGE_FILES_JKEY = "files"
internal const val BUSINESS_IMAGE_MEDIUM_JKEY = "Medium"
internal const val BUSINESS_IMAGE_LARGE_JKEY = "Large"
internal const val BUSINESS_IMAGE_ID_JKEY = "id"
internal const val BUSINESS_IMAGE_DESCRIPTION_JKEY = "description"
internal const val BUSINESS_IMAGE_FULLSIZE_JKEY = "FullSize"
internal const val BUSINESS_IMAGE_SMALL_JKEY = "Small"
internal const val STATUS_JKEY = "status"
internal const val TITLE_JKEY = "title"
internal const val UUID_JKEY = "uuid"
internal const val SMALL_JKEY = "Small"
internal const val LOGO_JKEY = "logo"
internal const val DISTANCE_JKEY = "distance"
internal const val TEL1_JKEY = "tel_1"
internal const val ADDRESS_JKEY = "address"
internal const val LAT_JKEY = "lat"
internal const val LNG_JKEY = "lng"
internal const val GUILDS_JKEY = "guilds"
internal const val GUILD_TITLE_JKEY = "title"
/**
 * A value, not a key: a distance holding JSON null comes back from getString as the text "null",
 * and list parsing compares it with this constant to leave distance null.
 */
internal const val NO_DISTANCE_JKEY = "null"
internal const val DESCRIPTION_JKEY = "description"

class Business {

    /**
     * Each constant's type is the text matched against an integration item's "type" field; any
     * other value maps to UNKNOWN.
     */
    enum class IntegrationType(val type: String) {
        SNAPP("snapp"),
        ZOODFOOD("zoodfood"),
        UNKNOWN("unknown")
    }

    class Integration {
        /**
         * Starts empty on every Business.
         */
        val items = ArrayList<IntegrationItem>()
    }

    /**
     * One ordering service linked to the page; the initial values are what fromJson keeps for keys
     * the JSON lacks.
     */
    class IntegrationItem {
        var type = IntegrationType.UNKNOWN
        var title = ""
        var active = true
        var icon = ""
        var json : JSONObject = JSONObject()
        var orderUri = ""
        var orderUrl = ""

        /**
         * Overwrites this item in place and returns it for chaining. Each opt call falls back to
         * the field's current value, so an absent key keeps the default or the value from an
         * earlier fromJson. type is matched again on every call, so a missing or unmatched "type"
         * resets it to UNKNOWN.
         */
        fun fromJson(json: JSONObject): IntegrationItem {
            // The whole object is kept, including keys that are not copied into fields.
            this.json = json
            type = IntegrationType.values().firstOrNull { it.type == json.optString("type") } ?: IntegrationType.UNKNOWN
            title = json.optString("title", title)
            active = json.optBoolean("active", active)
            icon = json.optString("icon", icon)
            orderUri = json.optString("orderUri", orderUri)
            orderUrl = json.optString("orderUrl", orderUrl)
            // voucherAvailable is declared below, but its initializer runs at construction, so the
            // fallback here is false on the first call.
            voucherAvailable = json.optBoolean("voucherAvailable", voucherAvailable)
            return this
        }

        /** A discount voucher is offered for orders through this service. */
        var voucherAvailable = false
    }

    /**
     * Factories that build a Business from each JSON shape. The static-map URL appends its path to
     * the API hostname without adding a separator.
     */
    companion object {

        /** The page's map image, served by the API for the page's location. */
        @JvmStatic
        fun getStaticMapURL(uuid: String): String =
                ir.telraro.android.network.API.getDefault().hostname + "api/v1.4/page/$uuid/static-map"

        // Alternates between two background colors on every call
        private fun getItemBGColor(context: Context): Int {
            val white = context.resources.getColor(R.color.ib_white)
            val grey = context.resources.getColor(R.color.section_BG_2)

            // Flipping before choosing makes the first call after start-up return white. Because
            // the flag is file-level, every caller advances the same sequence.
            bgColorAlternate = !bgColorAlternate
            return if (bgColorAlternate) white else grey

        }

        /**
         * Prints and turns into null any JSONException thrown while building, not only one from a
         * malformed string. A non-numeric distance throws NumberFormatException from the object
         * overload, and this catch does not handle it.
         */
        fun createFromListResultJson(context: Context, jsonString: String): Business? {
            try {
                val jsonObject = JSONObject(jsonString)
                return Business.createFromListResultJson(context, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Reads back only title, logo, templateType and the two template colors. Each read uses
         * getString, so a missing key throws JSONException, and uuid and every other field stay at
         * their defaults. JSONObject.put with a null value leaves the key out, so a thumbnail
         * written with a null title or logo cannot be read back here.
         */
        fun fromBusinessThumbnailString(s: String): Business {
            val root = JSONObject(s)
            val business = Business()
            business.title = root.getString("title")
            business.logo = root.getString("logo")
            business.template = SBTemplate().apply {
                type = SBTemplate.Type.fromValue(root.getString("templateType"))
                backgroundColor = root.getString("templateBackgroundColor")
                titleTextColor = root.getString("templateTitleColor")
            }
            return business
        }

        /**
         * Builds a list-row business. Each plain field is set only when its key is present, and a
         * key holding JSON null still passes has() and is stored as the text "null". Unlike the
         * string overload, this throws when the logo, guilds or distance value is malformed.
         */
        fun createFromListResultJson(context: Context, obj: JSONObject): Business {
            val business = Business()
            business.json = obj
            if (obj.has(UUID_JKEY))
                business.uuid = obj.getString(UUID_JKEY)
            if (obj.has(STATUS_JKEY))
                business.status = obj.getString(STATUS_JKEY)
            if (obj.has(TITLE_JKEY))
                business.title = obj.getString(TITLE_JKEY)
            if (obj.has(ADDRESS_JKEY))
                business.address = obj.getString(ADDRESS_JKEY)
            if (obj.has(DESCRIPTION_JKEY))
                business.description = obj.getString(DESCRIPTION_JKEY)
            if (obj.has(TEL1_JKEY))
                business.tel_1 = obj.getString(TEL1_JKEY)
            if (obj.has(LNG_JKEY))
                business.lng = obj.getString(LNG_JKEY)
            if (obj.has(LAT_JKEY))
                business.lat = obj.getString(LAT_JKEY)
            if (obj.has(LOGO_JKEY))
                // Only the Small logo size is kept. A logo that is not an object, such as JSON
                // null, makes getJSONObject throw.
                if (obj.getJSONObject(LOGO_JKEY).has(SMALL_JKEY))
                    business.logo = obj.getJSONObject(LOGO_JKEY).getString(SMALL_JKEY)
            if (obj.has(DISTANCE_JKEY)) {
                val distanceString = obj.getString(DISTANCE_JKEY)
                if (distanceString == NO_DISTANCE_JKEY) {
                    business.distance = null
                } else {
                    // The server value is kept as given, and createDistanceString multiplies it by
                    // 1000 before formatting. For example, "1.5" becomes 1.5f here and 1500 in the
                    // call to Util.
                    business.distance = java.lang.Float.valueOf(distanceString)!!
                }

                // Runs for the null case too, which sets distanceString to empty text.
                business.createDistanceString(context)
            }
            // getJSONArray in this condition runs outside the try below, so a guilds value that is
            // not an array throws out of the method.
            if (obj.has(GUILDS_JKEY) && obj.getJSONArray(GUILDS_JKEY).length() > 0) {
                try {
                    val guildsArray = obj.getJSONArray(GUILDS_JKEY)
                    // The first guild's title is the one shown as the business's single guild.
                    business.guild = guildsArray.getJSONObject(0).getString(GUILD_TITLE_JKEY)
                    for (i in 0..guildsArray.length() - 1) {
                        val guildObject = guildsArray.getJSONObject(i)
                        // Guild reads four keys with getString. One missing key ends the loop and
                        // resets guild below, but the guilds parsed before it stay in the list.
                        val guild = Business.Guild(guildObject)
                        business.guilds.add(guild)
                    }
                } catch (e: JSONException) {
                    business.guild = ""
                }

            } else {
                business.guild = ""
            }

            // Assigned last, so only a row that parses fully advances the shared color sequence.
            business.bgColor = Business.getItemBGColor(context)

            return business
        }

        /**
         * The whole page as the old screens show it, from the "data" of the page's display answer:
         * its basic fields, rates, and what the signed-in user is to it.
         */
        fun createFromDataJson(context: Context, jsonString: String): Business {
            // Parses the display answer's data object. Every read uses opt, so absent keys give
            // empty text, zero or false rather than throwing; with no "basic" object, uuid becomes
            // empty text, not null. Coordinates come from basic.location, whose longitude key is
            // "lon".
            val data = JSONObject(jsonString)
            val basic = data.optJSONObject("basic") ?: JSONObject()
            val business = Business()
            business.json = data
            business.uuid = basic.optString(UUID_JKEY)
            business.title = basic.optString(TITLE_JKEY)
            business.description = basic.optString(DESCRIPTION_JKEY)
            business.address = basic.optString("address")
            business.tel_1 = basic.optString("tel1")
            basic.optJSONObject("location")?.let {
                business.lat = it.optString("lat")
                business.lng = it.optString("lon")
            }
            business.commentsCount = basic.optInt("commentCount")
            // Without a rates object, the Rates made at construction stays, with count 0 and
            // average -1.0.
            data.optJSONObject("rates")?.let { business.rates = Rates(it) }
            // A page with hours is open or closed now; without any, its hours are not set.
            if ((data.optJSONObject("opening_hours")?.length() ?: 0) > 0)
                // The non-empty "opening_hours" object decides whether hours exist at all. isOpen
                // is read from the "openingHour" object and is false when that object is absent.
                business.openingHours = OpeningHours().apply { isOpen = data.optJSONObject("openingHour")?.optBoolean("isOpen") ?: false }
            // Without a products array, products stays null rather than becoming an empty list.
            data.optJSONArray("products")?.let { business.products = Product.parseProducts(it) }
            business.productsTitle = data.optString("productsTitle")
            // Only a signed-in viewer has a userRate answer to read.
            if (!User().restore().isEmpty()) {
                val answers = data.optJSONObject("userRate")?.optJSONArray("questions")
                business.currentUser = CurrentUser().apply {
                    isOwner = basic.optBoolean("isOwner")
                    // The array has one slot per question, and each slot gets that entry's "value"
                    // through getInt. The !! cannot run when answers is null, because the size is
                    // then 0; that gives an empty array, so userHasRateForThisPage is false. An
                    // entry without "value" throws.
                    rates = UserRates(IntArray(answers?.length() ?: 0) { answers!!.getJSONObject(it).getInt("value") })
                }
            }
            return business
        }

        /**
         * Fetches the whole page of uuid; accessExtra and referrer are not sent (no caller here
         * gives them).
         */
        fun getBusiness(context: Context, uuid: String?, accessExtra: String, referrer: String?): Observable<Business> =
                JsonRequest.get(context, API.getDefault().hostname + "api/" + API.getDefault().VERSION2 + "business/" + uuid + "/display")
                        .map { json -> createFromDataJson(context, json.getJSONObject("data").toString()) }

        /** The thumbnail a list row hands to the business page, as one JSON string. */
        @JvmStatic
        fun toBusinessThumbnailString(thumbnail: BusinessThumbnail): String = JSONObject()
                .put("title", thumbnail.giveTitle())
                .put("logo", thumbnail.giveLogo())
                .put("templateType", thumbnail.giveTemplateType())
                .put("templateBackgroundColor", thumbnail.giveTemplateBackgroundColor())
                .put("templateTitleColor", thumbnail.giveTemplateTitleColor())
                .put("templateContentColor", thumbnail.giveTemplateContentColor())
                .put("templateScheme", thumbnail.giveTemplateScheme())
                .toString()
    }


    /**
     * The raw object this business was parsed from, set by both list and data parsing; null for
     * businesses built from a thumbnail or by hand.
     */
    var json: JSONObject? = null
    var uuid: String? = null
    var status: String? = null
    /**
     * Set only by list parsing, from the shared alternating sequence.
     */
    var bgColor: Int = 0
    var title = ""
    var description = ""
    var address: String? = null
    var tel_1: String? = null
    /**
     * Title of the first guild; empty when guilds are absent or failed to parse.
     */
    var guild = ""
    var logo: String? = null
    var lat: String? = null
    var lng: String? = null
    /**
     * Null when the server sent "null" or calculateDistance got no location.
     */
    var distance: Float? = null
    var likedByUser: Boolean = false
    var email: String? = null
    var website: String? = null
    var commentsCount: Int = 0
    var guilds = ArrayList<Guild>()
    var rates = Rates()
    var media = Media()
    var keywords = ArrayList<Keyword>()
    /**
     * Display text for distance, rebuilt each time createDistanceString runs.
     */
    var distanceString = ""
    /**
     * Named URLs read by the URL properties below; each of those properties returns empty text for
     * a missing name.
     */
    var links: Map<String, String> = HashMap()

    var integration = Integration()

    var template: SBTemplate = SBTemplate()

    var questions: ArrayList<Question> = ArrayList()

    /**
     * A rate question. The id stays -1 and the texts stay empty when the JSON omits or nulls their
     * keys.
     */
    class Question(var id: Int = -1, var title: String = "", var question: String = "") {
        companion object {
            fun parse(json: JSONObject): Question {
                val question = Question()
                // isNull is true both for an absent key and for JSON null, so either case keeps
                // the default.
                if (!json.isNull("id")) {
                    question.id = json.getInt("id")
                }
                if (!json.isNull("title")) {
                    question.title = json.getString("title")
                }
                // The question text is read from the "text" key, not "question".
                if (!json.isNull("text")) {
                    question.question = json.getString("text")
                }
                return question
            }
        }
    }

    /**
     * Formats distance times 1000 through Util; with no distance, the text becomes empty.
     */
    private fun createDistanceString(context: Context) {
        if (distance != null) {
            distanceString = Util.createDistanceString(context, distance!! * 1000)
        } else {
            distanceString = ""
        }

    }

    /**
     * Recomputes distance from a location and returns the display text. lat and lng must both be
     * set and numeric: a null one throws NullPointerException at !!, and non-numeric text throws
     * NumberFormatException.
     */
    fun calculateDistance(context: Context, from: Location?): String {
        if (from != null) {
            // Util.getDistance takes the two latitudes first and then the two longitudes. Dividing
            // by 1000 is the inverse of the multiply in createDistanceString.
            distance =
                    (Util.getDistance(lat!!.toDouble(), from.latitude, lng!!.toDouble(), from.longitude) / 1000).toFloat()
            createDistanceString(context)
        } else {
            distance = null
        }

        return distanceString
    }

    /**
     * A null uuid appears here as the text "null".
     */
    val titleAndUuid: String
        get() = "$title - $uuid"

    val storeMediaUrl: String
        get() = links["storeMedia"] ?: ""

    /**
     * The page's media, split into ordinary and special images, panoramas, and ordinary and
     * special videos.
     */
    class Media {
        var images =  ArrayList<Image>()
        var specialImages =  ArrayList<Image>()
        var panoramas = ArrayList<Image>()
        var videos = ArrayList<Video>()
        var specialVideos = ArrayList<Video>()

        constructor()

        /**
         * Parses the "image", "panorama" and "video" arrays when each is present; an absent array
         * leaves that list empty. Any entry without a "files" object is dropped entirely.
         */
        constructor(mediaObject: JSONObject) {
            if (mediaObject.has(BUSINESS_IMAGE_JKEY)) {
                val imageArray = mediaObject.getJSONArray(BUSINESS_IMAGE_JKEY)
                val images = ArrayList<Image>()
                val specialImages = ArrayList<Image>()
                // For a zero-length array, 0..length-1 is an empty range, so the loop body never
                // runs.
                for (i in 0..imageArray.length() - 1) {
                    val image = Image()
                    val imgObject = imageArray.getJSONObject(i)
                    if (imgObject.has(BUSINESS_IMAGE_ID_JKEY))
                        image.id = imgObject.getString(BUSINESS_IMAGE_ID_JKEY)
                    if (imgObject.has(BUSINESS_IMAGE_DESCRIPTION_JKEY))
                        image.description = imgObject.getString(BUSINESS_IMAGE_DESCRIPTION_JKEY)
                    // isSpecial alone decides which of the two lists the image joins.
                    image.isSpecial = imgObject.optBoolean("isSpecial", false)
                    if (imgObject.has(BUSINESS_IMAGE_FILES_JKEY)) {
                        val fileObject = imgObject.getJSONObject(BUSINESS_IMAGE_FILES_JKEY)
                        if (fileObject.has(BUSINESS_IMAGE_FULLSIZE_JKEY))
                            image.fullSize = fileObject.getString(BUSINESS_IMAGE_FULLSIZE_JKEY)
                        if (fileObject.has(BUSINESS_IMAGE_LARGE_JKEY))
                            image.large = fileObject.getString(BUSINESS_IMAGE_LARGE_JKEY)
                        if (fileObject.has(BUSINESS_IMAGE_MEDIUM_JKEY))
                            image.medium = fileObject.getString(BUSINESS_IMAGE_MEDIUM_JKEY)
                        if (fileObject.has(BUSINESS_IMAGE_SMALL_JKEY))
                            image.small = fileObject.getString(BUSINESS_IMAGE_SMALL_JKEY)

                        if (image.isSpecial) {
                            specialImages.add(image)
                        } else {
                            images.add(image)
                        }
                    }
                }
                // Fresh lists replace the defaults instead of being added to them.
                this.images = images
                this.specialImages = specialImages
            }

            // Panoramas have no special split; every panorama with files goes into one list.
            if (mediaObject.has("panorama")) {
                val imageArray = mediaObject.getJSONArray("panorama")
                val images = ArrayList<Image>()
                for (i in 0..imageArray.length() - 1) {
                    val image = Image()
                    val imgObject = imageArray.getJSONObject(i)
                    if (imgObject.has("id"))
                        image.id = imgObject.getString("id")
                    if (imgObject.has("description"))
                        image.description = imgObject.getString("description")
                    if (imgObject.has("files")) {
                        val fileObject = imgObject.getJSONObject("files")
                        if (fileObject.has("FullSize"))
                            image.fullSize = fileObject.getString("FullSize")
                        if (fileObject.has("Large"))
                            image.large = fileObject.getString("Large")
                        if (fileObject.has("Medium"))
                            image.medium = fileObject.getString("Medium")
                        if (fileObject.has("Small"))
                            image.small = fileObject.getString("Small")
                        images.add(image)
                    }
                }
                this.panoramas = images
            }
            if (mediaObject.has("video")) {
                val videoArray = mediaObject.getJSONArray("video")
                val videos = ArrayList<Video>()
                val specialVideos = ArrayList<Video>()
                // Reads more sizes per video than Video's own JSON constructor does, including
                // isSpecial.
                for (i in 0..videoArray.length() - 1) {
                    val video = Video()
                    val videoObject = videoArray.getJSONObject(i)
                    if (videoObject.has("id"))
                        video.id = videoObject.getString("id")
                    if (videoObject.has("description"))
                        video.description = videoObject.getString("description")
                    video.isSpecial = videoObject.optBoolean("isSpecial", false)
                    if (videoObject.has("files")) {
                        val fileObj = videoObject.getJSONObject("files")
                        if (fileObj.has("High"))
                            video.high = fileObj.getString("High")
                        if (fileObj.has("Low"))
                            video.low = fileObj.getString("Low")
                        if (fileObj.has("Large"))
                            video.large = fileObj.getString("Large")
                        if (fileObj.has("Medium"))
                            video.medium = fileObj.getString("Medium")
                        if (fileObj.has("Small"))
                            video.small = fileObj.getString("Small")
                        if (fileObj.has("Thumbnail"))
                            video.thumbnail = fileObj.getString("Thumbnail")
                        if (video.isSpecial) {
                            specialVideos.add(video)
                        } else {
                            videos.add(video)
                        }
                    }
                }
                this.videos = videos
                this.specialVideos = specialVideos
            }
        }

        /**
         * A new image goes to the front of the ordinary list, never into specialImages.
         */
        fun addImage(image: Image) {
            images.add(0, image)
        }

        /**
         * Copies into the existing lists instead of swapping them, so anyone holding these list
         * objects sees the new contents. Passing this same Media clears each list before copying
         * from it, which leaves every list empty.
         */
        fun change(media: Media) {
            this.images.clear()
            this.images.addAll(media.images)

            this.videos.clear()
            this.videos.addAll(media.videos)

            this.panoramas.clear()
            this.panoramas.addAll(media.panoramas)

            this.specialImages.clear()
            this.specialImages.addAll(media.specialImages)

            this.specialVideos.clear()
            this.specialVideos.addAll(media.specialVideos)
        }

        /**
         * Counts ordinary images and videos only, leaving out special items and panoramas. So
         * hasMedia can be false while hasSpecialMedia is true.
         */
        fun size(): Int {
            return videos.size + images.size
        }

        /**
         * Drops the image or video with this id from every list that holds it.
         */
        fun removeImage(id: String?) {
            // A null id removes every entry whose id is null.
            images.removeAll { it.id == id }
            specialImages.removeAll { it.id == id }
            panoramas.removeAll { it.id == id }
        }

        /**
         * As with removeImage, a null id matches the entries whose id is null.
         */
        fun removeVideo(id: String?) {
            videos.removeAll { it.id == id }
            specialVideos.removeAll { it.id == id }
        }

        val hasMedia: Boolean
            get() = size() > 0

        val hasSpecialMedia: Boolean
            get() = specialImages.isNotEmpty() || specialVideos.isNotEmpty()
    }

    class Image {
        var id: String? = null
        var description: String? = null
        var fullSize: String = ""
        var large: String = ""
        var medium: String = ""
        var small: String = ""
        var isSpecial: Boolean = false

        /**
         * Compares id, description and the four URLs with TextUtils.equals, which treats two nulls
         * as equal. isSpecial is not compared.
         */
        override fun equals(other: Any?): Boolean {
            val mImage = other as Image?
            return mImage != null
                    && TextUtils.equals(this.id, mImage.id)
                    && TextUtils.equals(this.description, mImage.description)
                    && TextUtils.equals(this.fullSize, mImage.fullSize)
                    && TextUtils.equals(this.large, mImage.large)
                    && TextUtils.equals(this.medium, mImage.medium)
                    && TextUtils.equals(this.small, mImage.small)
        }

        constructor()

        /**
         * An image as the media API answers it: id, description and the sizes under "files".
         */
        constructor(imgObject: JSONObject) {
            // An absent key leaves null, while a key holding JSON null yields the text "null".
            id = imgObject.optString(BUSINESS_IMAGE_ID_JKEY, null)
            description = imgObject.optString(BUSINESS_IMAGE_DESCRIPTION_JKEY, null)
            isSpecial = imgObject.optBoolean("isSpecial", false)
            imgObject.optJSONObject(BUSINESS_IMAGE_FILES_JKEY)?.let {
                // Each size falls back to its current empty value, so a missing size stays empty
                // and biggestImageUrl skips it.
                fullSize = it.optString(BUSINESS_IMAGE_FULLSIZE_JKEY, fullSize)
                large = it.optString(BUSINESS_IMAGE_LARGE_JKEY, large)
                medium = it.optString(BUSINESS_IMAGE_MEDIUM_JKEY, medium)
                small = it.optString(BUSINESS_IMAGE_SMALL_JKEY, small)
            }
        }

        /** The URL of the largest size the image has. */
        val biggestImageUrl: String
            get() = listOf(fullSize, large, medium, small).firstOrNull { it.isNotEmpty() } ?: ""
    }

    class Video {
        var id: String? = null
        var description: String? = null
        var high: String? = null
        var large: String? = null
        var low: String? = null
        var medium: String? = null
        var small: String? = null
        var thumbnail: String? = null
        var isSpecial: Boolean = false

        constructor()

        /** A video as the API answers it: id, description and the sizes under "files". */
        constructor(videoObject: JSONObject) {
            // Reads only high, low and thumbnail from files. large, medium and small stay null and
            // isSpecial stays false, unlike Media's video parsing.
            id = videoObject.optString("id", null)
            description = videoObject.optString("description", null)
            videoObject.optJSONObject("files")?.let {
                high = it.optString("High", null)
                low = it.optString("Low", null)
                thumbnail = it.optString("Thumbnail", null)
            }
        }

        /**
         * A video counts as empty when it has no high-quality URL, whatever other sizes it has.
         */
        fun isEmpty(): Boolean = high.isNullOrEmpty()
    }

    class Keyword {
        var title: String? = null
        var tags: ArrayList<String> = ArrayList<String>()

        /**
         * Equal when the titles match and each tag list contains every tag of the other, so order
         * and duplicates don't matter: [a, a, b] equals [b, a].
         */
        override fun equals(other: Any?): Boolean {
            val keyword = other as Keyword?

            return keyword != null
                    && other != null && TextUtils.equals(title, keyword.title)
                    && tags.containsAll(keyword.tags)
                    && keyword.tags.containsAll(this.tags)
        }
    }

    /**
     * All four keys are required; a missing one makes the constructor throw JSONException.
     */
    class Guild(guildObj: JSONObject) {
        var id: String
        var title: String
        var color: String
        var icon: String
        init {
            id = guildObj.getString("id")
            title = guildObj.getString("title")
            color = guildObj.getString("color")
            icon = guildObj.getString("icon")
        }
    }

    /**
     * One rate question with its overall score.
     */
    class BusinessRate {
        var question : Question? = null
        var overall = -1f

        constructor(jsonObject: JSONObject) {
            if (jsonObject.has("question")) {
                val questionObject = jsonObject.getJSONObject("question")
                question = Business.Question.parse(questionObject)
            }

            if (jsonObject.has("overall")) {
                // optDouble also falls back for JSON null or non-numeric text, so overall stays -1
                // in those cases.
                overall = jsonObject.optDouble("overall", -1.0).toFloat()
            }
        }
    }


    /**
     * Defaults: count 0, average -1.0 when no average is given, and all three shares at 0.
     */
    class Rates {
        var count = 0

        var average = -1.0

        var businessRate = ArrayList<BusinessRate>()
        /**
         * Both constructors set this to a non-null object; the empty constructor gives an empty
         * one.
         */
        val json:JSONObject?
        var credibility: Float = 0f
        var reliability: Float = 0f
        var popularity: Float = 0f
        constructor() {
            json = JSONObject()
        }

        constructor(jsonObject: JSONObject) {
            json = jsonObject
            // isNull covers both an absent key and JSON null, and either keeps the default.
            if (!jsonObject.isNull("count")) {
                count = jsonObject.getInt("count")
            }

            if (!jsonObject.isNull("average")) {
                average = jsonObject.getDouble("average")
            }

            // Per-question rates come from "items", or from "questions" only when "items" is
            // absent or null. Both are parsed the same way.
            if (!jsonObject.isNull("items")) {
                val itemsArray = jsonObject.getJSONArray("items")
                val itemsObject = itemsArray.toArrayOfJson()
                for (itemObject in itemsObject) {
                    businessRate.add(BusinessRate(itemObject))
                }
            } else if (!jsonObject.isNull("questions")) {
                val itemsArray = jsonObject.getJSONArray("questions")
                val itemsObject = itemsArray.toArrayOfJson()
                for (itemObject in itemsObject) {
                    businessRate.add(BusinessRate(itemObject))
                }
            }
            // Missing shares read as 0, so fromTen gives 0 when none are sent. With popularity
            // 0.9, reliability 0.6 and credibility 0.6, it gives about 7.0.
            credibility = jsonObject.optDouble("credibility", 0.0).toFloat()
            reliability = jsonObject.optDouble("reliability", 0.0).toFloat()
            popularity = jsonObject.optDouble("popularity", 0.0).toFloat()

        }

        /** The page's total rate out of ten: the mean of its three shares, each out of one. */
        fun fromTen(): Float = (popularity + reliability + credibility) / 3 * 10
    }

    /**
     * The logo and static map images cached with the business, as encoded image bytes.
     */
    var dbbLogo: ByteArray? = null
    var dbbStaticMap: ByteArray? = null

    /**
     * What the signed-in user is to this page: its owner or not, and the rates they gave it.
     * Null when nobody is signed in or the page answer did not say.
     */
    var currentUser: CurrentUser? = null

    /**
     * Built only by createFromDataJson, which always sets rates there, possibly with no answers.
     */
    class CurrentUser {
        var isOwner: Boolean = false
        var rates: UserRates? = null
    }

    /** The signed-in user's own answers to the page's rate questions, in question order. */
    class UserRates(private val answers: IntArray) {
        /**
         * False when the page answer had no userRate questions.
         */
        val userHasRateForThisPage: Boolean
            get() = answers.isNotEmpty()

        /**
         * Returns the backing array itself, so writes to it change these rates.
         */
        fun toList(): IntArray = answers
    }

    /**
     * Empty text when links has no "showAllMedia" entry.
     */
    val showAllMediaUrl: String
        get() = links["showAllMedia"] ?: ""

    /** The media users sent to the page, beside the page's own. */
    var userMedia = BusinessUserMedia()
    var events: List<Event>? = null
    var tel_2: String? = null
    var cellphone: String? = null
    /**
     * Both start as an empty account, for which isNotEmpty is false.
     */
    var businessTelegram = SocialNetwork()
    var businessInstagram = SocialNetwork()

    /** The page's account on a social network: its user name and the link that opens it. */
    class SocialNetwork(var username: String = "", var link: String = "") {
        // Judged by username alone, so a link without a username counts as empty.
        fun isNotEmpty(): Boolean = username.isNotEmpty()
    }

    var slogan: String? = null
    var hasManager: Boolean = false
    var cover = Cover()
    /**
     * Set only by createFromDataJson; null when the display answer had no opening hours.
     */
    var openingHours: OpeningHours? = null

    /** The titles of the page's guilds, in order. */
    val guildsList: List<String>
        get() = guilds.map { it.title }

    /** Today's key in the opening hours ("Sat" … "Fri"). */
    val today: String
        get() = java.text.SimpleDateFormat("EEE", java.util.Locale.ENGLISH).format(java.util.Date())

    class Cover {
        var coverUrl: String = ""
    }

    class OpeningHours {
        var isOpen: Boolean = false
    }

    /** The page's products and the title its owner gave them (empty: the default title). */
    var products: ArrayList<Product>? = null
    var productsTitle = ""

    /**
     * A product of the page as the API answers it; the prices, quantity and expiration date
     * ("yyyy-MM-dd") are kept as the text the owner entered, "" when not given.
     */
    class Product {
        var id = ""
        var title = ""
        var description = ""
        var shortDescription: String? = null
        var quantity = ""
        var priceType = ""
        var price = ""
        var priceStart = ""
        var priceEnd = ""
        var expirationDate = ""
        var images = ArrayList<Image>()

        /** The price as shown to the user: the fixed price, else the range; "" without a price. */
        val priceString: String
            get() {
                val from = AppUtils.formatPrice(priceStart)
                val to = AppUtils.formatPrice(priceEnd)
                // A fixed price wins over the range. With no fixed price, two range ends give the
                // from-to form, and one end alone gives the lower-only or upper-only form. For
                // example, price "", priceStart "5000" and priceEnd "" take the third branch.
                // price is tested as raw text, but the ends are tested after AppUtils.formatPrice,
                // so the formatter's output decides those branches.
                return when {
                    price.isNotEmpty() -> AppUtils.formatPrice(price) + " تومان"
                    from.isNotEmpty() && to.isNotEmpty() -> "از " + from + " تا " + to + " تومان"
                    from.isNotEmpty() -> "حداقل " + from + " تومان"
                    to.isNotEmpty() -> "حداکثر " + to + " تومان"
                    else -> ""
                }
            }

        /** The product in the shape parseProduct reads. */
        @Throws(JSONException::class)
        fun generateJsonObject(): JSONObject {
            // isSpecial is not written, so images read back through parseProduct always come out
            // not special.
            val imageArray = JSONArray()
            for (image in images) {
                imageArray.put(JSONObject()
                        .put(BUSINESS_IMAGE_ID_JKEY, image.id)
                        .put(BUSINESS_IMAGE_DESCRIPTION_JKEY, image.description)
                        .put(BUSINESS_IMAGE_FILES_JKEY, JSONObject()
                                .put(BUSINESS_IMAGE_FULLSIZE_JKEY, image.fullSize)
                                .put(BUSINESS_IMAGE_LARGE_JKEY, image.large)
                                .put(BUSINESS_IMAGE_MEDIUM_JKEY, image.medium)
                                .put(BUSINESS_IMAGE_SMALL_JKEY, image.small)))
            }
            // The keys match those parseProduct reads. JSONObject.put with a null shortDescription
            // leaves "short_description" out, and parseProduct reads that back as null.
            return JSONObject()
                    .put("id", id)
                    .put("title", title)
                    .put("description", description)
                    .put("short_description", shortDescription)
                    .put("quantity", quantity)
                    .put("price_type", priceType)
                    .put("price", price)
                    .put("price_start", priceStart)
                    .put("price_end", priceEnd)
                    .put("expired_at", expirationDate)
                    .put("images", imageArray)
        }

        companion object {
            @JvmStatic
            @Throws(JSONException::class)
            fun parseProduct(json: JSONObject): Product {
                // Missing keys give empty text, except short_description, which gives null.
                // Without an images array, the product keeps its empty list.
                val product = Product()
                product.id = json.optString("id")
                product.title = json.optString("title")
                product.description = json.optString("description")
                product.shortDescription = json.optString("short_description", null)
                product.quantity = json.optString("quantity")
                product.priceType = json.optString("price_type")
                product.price = json.optString("price")
                product.priceStart = json.optString("price_start")
                product.priceEnd = json.optString("price_end")
                product.expirationDate = json.optString("expired_at")
                // Each entry is parsed with Image's JSON constructor.
                json.optJSONArray("images")?.let { product.images = ArrayList(it.toArrayOfJson().map { Image(it) }) }
                return product
            }

            /**
             * Wraps the mapped list in a new ArrayList, so callers can add to the result.
             */
            @JvmStatic
            @Throws(JSONException::class)
            fun parseProducts(array: JSONArray): ArrayList<Product> =
                    ArrayList(array.toArrayOfJson().map { parseProduct(it) })

            /**
             * Writes each product with generateJsonObject, in list order; an empty list gives an
             * empty array.
             */
            @JvmStatic
            @Throws(JSONException::class)
            fun convertToJsonArray(products: List<Product>): JSONArray {
                val array = JSONArray()
                for (product in products) {
                    array.put(product.generateJsonObject())
                }
                return array
            }
        }
    }

    /** The page's claim form and its edit-suggestion form (empty: none). */
    val claim2Url: String
        get() = links["claim2"] ?: ""

    val editSuggestUrl: String
        get() = links["editSuggest"] ?: ""

    /** The signed-in user wrote the page's latest comment. */
    var commentedByUser = false
}
