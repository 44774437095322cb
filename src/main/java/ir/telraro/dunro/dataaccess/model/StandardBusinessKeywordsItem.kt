/*
 * A keyword with an id, a category and a label, made Parcelable through the generated Parcelize
 * code.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardBusinessKeywordsItem(val id: Int = -1, val category: String = "", val label: String = "") :
    Parcelable
