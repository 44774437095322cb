/*
 * Pairs a guild with a count; isSelected is a var, so selection can change without copying the
 * instance.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardFilterCategoryModel(
    val guild : StandardGuildModel = StandardGuildModel(),
    val count : Int = 0,
    var isSelected : Boolean = false
) : Parcelable
