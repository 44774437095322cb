/*
 * A Parcelable pair of location lists, popular and other, both of which default to empty and hold
 * StandardSidewalkOtherLocationsItemModel entries.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardSidewalkOtherLocationsModel(
    val popular: List<StandardSidewalkOtherLocationsItemModel> = emptyList(),
    val other: List<StandardSidewalkOtherLocationsItemModel> = emptyList()
) : Parcelable
