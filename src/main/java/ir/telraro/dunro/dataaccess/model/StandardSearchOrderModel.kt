/*
 * Groups order items under a title, both defaulting to empty, and can be passed as a Parcelable.
 */
package ir.telraro.dunro.dataaccess.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class StandardSearchOrderModel(
    val title: String = "",
    val items: List<StandardSearchOrderItemModel> = emptyList()
) : Parcelable
