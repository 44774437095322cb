/*
 * A Parcelable id and name pair, where id defaults to -1 and name defaults to empty.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardSidewalkOtherLocationsItemModel(
    val id: Int = -1,
    val name: String = ""
) : Parcelable
