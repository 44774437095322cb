/*
 * Parcelable city with an id and a name, defaulting to -1 and an empty string.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardCityModel(
    val id: Int = -1,
    val name: String = ""
) : Parcelable
