/*
 * Parcelable handpicked entry with display text, an image, a nested business model written into
 * the same parcel, and defaults for every field.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardHandpickedModel(
    val id: Int = 0,
    val type: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val business: StandardBusinessModel = StandardBusinessModel(),
    val multiHandpickedSelfLink: String = ""
) : Parcelable
