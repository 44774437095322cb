/*
 * Holds one parcelable rating question. Its percent and icon fields are derived from overall and
 * value when the object is built. They are not written to the parcel, so they are computed again
 * after unparceling.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import ir.telraro.R
import ir.telraro.dunro.util.percentOf
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardRateQuestionModel(
    val id: Int = -1,
    val title: String = "",
    val text: String = "",
    val overall: Float = 0f,
    val value: Int = 0
) : Parcelable {

    @IgnoredOnParcel
    val percent = overall.percentOf(5f).toInt()

    @IgnoredOnParcel
    val percentIcon = when {
        // Percent bands: below 34 gives the dislike icon, 34 to 66 gives popularity, and 67 or
        // above gives favorite.
        percent < 34 -> R.drawable.ic_business_dislike
        percent < 67 -> R.drawable.ic_business_popularity
        else -> R.drawable.ic_business_favorite
    }

    @IgnoredOnParcel
    val emojiIcon = when (value) {
        1 -> R.drawable.ic_rate_sad
        2 -> R.drawable.ic_rate_neutral
        3 -> R.drawable.ic_rate_love
        else -> R.drawable.ic_rate_love
    }

    @IgnoredOnParcel
    val disableSadEmoji = R.drawable.ic_rate_sad_disable
    @IgnoredOnParcel
    val disableNeutralEmoji = R.drawable.ic_rate_neutral_disable
    @IgnoredOnParcel
    val disableLoveEmoji = R.drawable.ic_rate_love_disable
}
