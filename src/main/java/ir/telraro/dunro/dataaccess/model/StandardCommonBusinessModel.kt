/*
 * Parcelable record of a business, with empty-string defaults, -1 counts and a null location, so
 * it can be built with no arguments.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardCommonBusinessModel(
    val address: String = "",
    val rate: StandardRateModel = StandardRateModel(),
    val commentsCount: Int = -1,
    val checkInCount: Int = -1,
    val logoUrl: String = "",
    val location: StandardLocationModel? = null,
    val title: String = "",
    val uuid: String = "",
    val phoneNumber: String = ""
) : Parcelable
