/*
 * Parcelable contribution level with display texts and a color string that is turned into an
 * Android color int on demand.
 */
package ir.telraro.dunro.dataaccess.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class StandardContributionLevelModel(
    var isNew: Boolean = false,
    var mainText: String = "",
    var title: String = "",
    var color: String = "",
    var shareText: String = "",
) : Parcelable{
    fun getColorIntValue(): Int{
        // A blank color yields blue, while malformed text makes parseColor throw.
        return if (color.isNotBlank()) Color.parseColor(color) else {
            Color.BLUE
        }
    }
}
