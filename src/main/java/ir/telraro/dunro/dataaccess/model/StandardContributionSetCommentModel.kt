/*
 * Parcelable payload combining a contribution action, an integer score that defaults to zero, and
 * a contribution level.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class StandardContributionSetCommentModel(
    var action: StandardContributionActionModel = StandardContributionActionModel(),
    var score: Int = 0,
    var level: StandardContributionLevelModel = StandardContributionLevelModel(),
) : Parcelable
