/*
 * Parcelable user record whose id and name default to empty, while avatar must be given.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardUserListsUserModel(
    var id: String = "",
    var name: String = "",
    var avatar: String
) : Parcelable
