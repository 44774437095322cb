/*
 * Parcelable latitude/longitude pair; both default to 0.0, so a no-argument instance is 0,0.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardLocationModel(
        val lat: Double = 0.0,
        val lng: Double = 0.0
) : Parcelable
