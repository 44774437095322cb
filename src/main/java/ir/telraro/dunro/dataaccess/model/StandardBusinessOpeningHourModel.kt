/*
 * Carries a business's weekly opening hours, a today value and open flag, as a Parcelable.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardBusinessOpeningHourModel(

    val today: String = "",

    val isOpen: Boolean = false,

    val days: List<StandardBusinessOpeningHourDayModel> = emptyList()

) : Parcelable
