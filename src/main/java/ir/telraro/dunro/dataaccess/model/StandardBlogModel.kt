/*
 * Blog entry data that can be handed between Android components as a Parcelable.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code, and created and id default to -1.
 */
@Parcelize
data class StandardBlogModel(
    var image: String = "", var title: String = "", var url: String = "", var description: String = "",
    var created: Long = -1L, val id: Int = -1
) : Parcelable
