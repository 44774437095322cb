/*
 * Holds permission flags and an upload size limit parsed by Gson; the canDelete key is camelCase
 * while the others are snake_case.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Capabilities(
    @SerializedName("can_add_sidewalk_post")
    var canAddSidewalkPost: Boolean? = null,
    @SerializedName("max_file_upload_size")
    var maxFileUploadSize: Int? = null,
    @SerializedName("canDelete")
    var canDelete: Boolean? = null
)
