/*
 * Parcelable circle given by a center location and a radius, both nullable and null by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardCircularModel(val center: StandardLocationModel? = null, val radius: Int? = null):
    Parcelable
