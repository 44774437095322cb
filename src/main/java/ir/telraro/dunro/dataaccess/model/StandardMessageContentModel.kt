/*
 * Parcelable wrapper around a single message text, which defaults to an empty string.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardMessageContentModel(val text: String = "") : Parcelable
