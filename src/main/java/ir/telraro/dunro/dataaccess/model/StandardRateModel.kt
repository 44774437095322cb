/*
 * Holds a parcelable rating summary. Average and count default to -1, and the per-question list
 * defaults to empty.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import ir.telraro.R
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardRateModel(
    val average: Double = -1.0,
    val count: Int = -1,
    val questions: List<StandardRateQuestionModel> = emptyList()
) : Parcelable {
    /**
     * Builds a summary that has no per-question breakdown.
     */
    constructor(average: Double, count: Int) : this(average, count, emptyList())

    @IgnoredOnParcel
    val percentIcon = R.drawable.ic_business_favorite
    val emojiIcon = R.drawable.ic_rate_love
}
