/*
 * Immutable Parcelable menu item holding prices, discount window, pictures, owning business and
 * category; every field has a default, and categoryId defaults to -1.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardBusinessMenuItemModel(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val pictureCount : Int = 0,
    val pictures : List<StandardMediaModel> = listOf(),
    val hasDiscount : Boolean = false,
    val discountedPrice : Long = 0,
    val actualPrice : Long = 0,
    val percentage : Int = 0,
    val discountStartAt : Long = 0,
    val discountExpireAt : Long = 0,
    val business : StandardBusinessModel = StandardBusinessModel(),
    val categoryName : String = "",
    val categoryId : Int = -1
) : Parcelable {
    /**
     * Derived from pictures at construction; Parcelize writes only constructor properties, so
     * unparceling recomputes it; empty when pictures is empty.
     */
    val firstImageUrl = pictures.firstOrNull()?.url ?: ""
}
