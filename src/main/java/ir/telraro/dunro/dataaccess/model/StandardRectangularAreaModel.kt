/*
 * Parcelable rectangle defined by two optional corner locations, both null by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardRectangularAreaModel(
    val bottomRight: StandardLocationModel? = null,
    val topLeft: StandardLocationModel? = null
): Parcelable
