/*
 * Parcelable user whose defaults are an empty name, id -1, a default media avatar, not followed
 * and average rate -1.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardUserModel(
    val name: String = "",
    val id: Int = -1,
    val avatar: StandardMediaModel = StandardMediaModel(),
    val followStatus: Boolean = false,
    val averageRate: Float = -1f
) : Parcelable
