/*
 * Pairs an optional order type with a selected flag, defaulting to unselected and null; Parcelize
 * generates its Parcelable code.
 */
package ir.telraro.dunro.dataaccess.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class StandardSearchOrderItemModel(
    val isSelected: Boolean = false,
    val orderType: SearchOrderType? = null
) : Parcelable
