package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The count defaults to 0, so an instance built without arguments reads as nothing unread.
 */
@Parcelize
class StandardContributionUnreadCountModel(
    var count: Int = 0
) : Parcelable
