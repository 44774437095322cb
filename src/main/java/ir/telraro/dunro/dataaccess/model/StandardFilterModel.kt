/*
 * Parcelable pair of filter toggle and category lists, both empty by default.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardFilterModel(
    val toggles: List<StandardFilterToggleModel> = listOf(),
    val categories: List<StandardFilterCategoryModel> = listOf()
) : Parcelable
