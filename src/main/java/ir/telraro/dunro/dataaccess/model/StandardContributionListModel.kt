/*
 * Parcelable group of contribution items sharing one Long date, which is zero by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardContributionListModel(
    var date: Long = 0,
    var items: List<StandardContributionItemModel> = emptyList()
) : Parcelable
