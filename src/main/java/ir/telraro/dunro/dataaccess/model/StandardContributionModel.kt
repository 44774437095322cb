/*
 * Parcelable root holding the dated contribution groups, an empty list by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardContributionModel(
    var list: List<StandardContributionListModel> = emptyList()
) : Parcelable
