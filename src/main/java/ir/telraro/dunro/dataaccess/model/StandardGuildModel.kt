/*
 * Parcelable guild entry pairing a numeric id with a title, both defaulted.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardGuildModel(
    val id: Int = 0,
    val title: String = ""
) : Parcelable
