package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A plain class, so equality is by reference. Every field has a default, so it can be built with
 * no arguments.
 */
@Parcelize
class StandardContributionSetRateModel(
    var action: StandardContributionActionModel = StandardContributionActionModel(),
    var score: Int = 0,
    var level: StandardContributionLevelModel = StandardContributionLevelModel()
) : Parcelable
