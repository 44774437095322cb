/*
 * Parcelable filter toggle where only isSelected is mutable, so selection can change in place.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardFilterToggleModel(
    val iconUrl: String = "",
    val title: String = "",
    val type: String = "",
    var isSelected: Boolean = false
) : Parcelable
