/*
 * Bundles search settings, including nested area, order and filter models and separate regular and
 * special page counters, into one Parcelable value; every field has a default, so an empty
 * instance can be built.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardDestinationParamModel(
    val id: Int = -1,
    val uuid: String = "",
    val url: String = "",
    val title: String = "",
    val businessType: String = "",
    val keywords: List<String> = listOf(),
    val searchQuery: String = "",
    val areaFilter: StandardAreaFilterModel = StandardAreaFilterModel(),
    val showInMap: Boolean = false,
    val orders: StandardSearchOrderModel = StandardSearchOrderModel(),
    val filters: StandardFilterModel = StandardFilterModel(),
    val regularPage: Int = 0,
    val specialPage: Int = 0
) : Parcelable
