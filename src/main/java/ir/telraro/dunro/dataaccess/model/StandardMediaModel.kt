/*
 * Parcelable media item; every field has a default (id -1, empty strings, false flags, ratio 1f),
 * so it can be built with no arguments.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardMediaModel(
        val id: Int = -1,
        val description: String = "",
        val isSpecial: Boolean = false,
        val isImage: Boolean = false,
        val isOwner: Boolean = false,
        val source: String = "",
        val thumbnail: String = "",
        val url: String = "",
        val ratio: Float = 1f
) : Parcelable
