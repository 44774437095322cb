/*
 * Wraps a total with two lists of user list entries, items and found, both empty by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes each constructor property, which works here because
 * StandardUserListsItemDetailModel is itself Parcelable.
 */
@Parcelize
data class StandardUserListsModel(
    var total: Int = 0,
    var items: List<StandardUserListsItemDetailModel> = listOf(),
    var found: List<StandardUserListsItemDetailModel> = listOf()
) : Parcelable
