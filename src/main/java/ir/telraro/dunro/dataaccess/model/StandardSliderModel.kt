/*
 * Parcelable slider entry; @Parcelize generates the parcel code, so the nested destination type
 * must itself be Parcelable; id defaults to -1.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardSliderModel(
    val id: Int = -1,
    val type: String = "",
    val imageUrl: String = "",
    val destination: StandardDestinationModel = StandardDestinationModel()
) : Parcelable
