/*
 * Describes a message sender by numeric id, type, logo URL and name, each defaulting to zero or
 * empty.
 */
package ir.telraro.dunro.dataaccess.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class StandardMessageSenderModel(
    val id: Int = 0,
    val type: String = "",
    val logoUrl: String = "",
    val name: String = ""
) : Parcelable
