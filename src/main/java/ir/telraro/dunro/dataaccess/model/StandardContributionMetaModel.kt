/*
 * Parcelable wrapper for a list of rate question models, empty by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardContributionMetaModel(
    var questions: List<StandardRateQuestionModel> = emptyList()
) : Parcelable
