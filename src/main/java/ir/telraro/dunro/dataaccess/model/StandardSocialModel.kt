/*
 * Parcelable holder of name, link and username strings, each defaulting to empty.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardSocialModel(
    val name: String = "",
    val link: String = "",
    val username: String = ""
) : Parcelable
