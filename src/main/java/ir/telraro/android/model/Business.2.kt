package ir.telraro.android.model

/**
 * Top-level mutable flag, shared by every user in the module.
 */
internal var bgColorAlternate = false
internal const val BUSINESS_IMAGE_JKEY = "image"
internal const val BUSINESS_IMAGE_FILES_JKEY = "files"
internal const val BUSINESS_IMAGE_MEDIUM_JKEY = "Medium"
internal const val BUSINESS_IMAGE_LARGE_JKEY = "Large"
internal const val BUSINESS_IMAGE_ID_JKEY = "id"
internal const val BUSINESS_IMAGE_DESCRIPTION_JKEY = "description"
/**
 * Preferred logo key; CommonBusinessModel falls back to SMALL_JKEY when this is absent.
 */
internal const val BUSINESS_IMAGE_FULLSIZE_JKEY = "FullSize"
internal const val BUSINESS_IMAGE_SMALL_JKEY = "Small"
internal const val STATUS_JKEY = "status"
internal const val TITLE_JKEY = "title"
internal const val UUID_JKEY = "uuid"
/**
 * Same string as BUSINESS_IMAGE_SMALL_JKEY; the two are separate constants.
 */
internal const val SMALL_JKEY = "Small"
internal const val LOGO_JKEY = "logo"
internal const val DISTANCE_JKEY = "distance"
internal const val TEL1_JKEY = "tel_1"
internal const val ADDRESS_JKEY = "address"
internal const val LAT_JKEY = "lat"
internal const val LNG_JKEY = "lng"
internal const val GUILDS_JKEY = "guilds"
/**
 * Same string as TITLE_JKEY.
 */
internal const val GUILD_TITLE_JKEY = "title"
internal const val NO_DISTANCE_JKEY = "null"
internal const val DESCRIPTION_JKEY = "description"
