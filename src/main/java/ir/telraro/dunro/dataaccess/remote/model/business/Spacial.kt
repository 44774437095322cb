package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Extras of a special business. Absent keys stay null.
 */
data class Spacial(
    @SerializedName("video")
    var video: Video? = null,
    @SerializedName("dunro360")
    var dunro360: String? = null
) {
    /**
     * The thumbnail image and the playable path of the video.
     */
    data class Video(
        @SerializedName("thumbnail")
        var thumbnail: String? = null,
        @SerializedName("path")
        var path: String? = null
    )
}
