/*
 * Describes one user list with its title, description, count, update time, bookmarked businesses
 * and optional owner, and is Parcelable through @Parcelize.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument instance can be made; user alone is nullable.
 */
@Parcelize
data class StandardUserListsItemDetailModel(
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var count: Int = 0,
    var updatedAt: Long = 0,
    var bookmark: ArrayList<StandardCommonBusinessModel> = arrayListOf(),
    var user: StandardUserListsUserModel? = null,
) : Parcelable
