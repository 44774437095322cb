/*
 * A Parcelable discount record, where title and text must be supplied and id defaults to -1.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardDiscountModel(
    val id: Int = -1,
    val title: String,
    val text: String

) : Parcelable
