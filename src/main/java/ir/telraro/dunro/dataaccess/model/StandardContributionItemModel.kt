/*
 * Parcelable record pairing an id with a business and a contribution action, each defaulting to an
 * empty instance.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardContributionItemModel(
    var id: String = "",
    var business: StandardBusinessModel = StandardBusinessModel(),
    var action: StandardContributionActionModel = StandardContributionActionModel()
) : Parcelable
