/*
 * A Parcelable holder for a two-level map keyed by strings with Int leaves, empty by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardKeywordsSuggestionModel(var suggestion: Map<String, Map<String, Int>> = emptyMap()):Parcelable
