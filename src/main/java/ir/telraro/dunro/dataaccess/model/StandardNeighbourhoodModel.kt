/*
 * Parcelable neighbourhood reference holding an id and a name.
 */
package ir.telraro.dunro.dataaccess.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * An instance built with defaults has id -1 and an empty name.
 */
@Parcelize
data class StandardNeighbourhoodModel(
    val id: Int = -1,
    val name: String = "",
) : Parcelable
