/*
 * Parcelable category node that nests its subcategories in child and carries one destination for
 * opening and one for search; the ids default to -1.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardCategoryItemModel(
    val id: Int = -1,
    val title: String = "",
    val iconUrl: String = "",
    val destination: StandardDestinationModel = StandardDestinationModel(),
    val searchDestination: StandardDestinationModel = StandardDestinationModel(),
    val parentId: Int = -1,
    val child: List<StandardCategoryItemModel> = emptyList(),
    val hasMainPage: Boolean = false
) : Parcelable {
    /**
     * This is computed once from child at construction and, being outside the constructor, is left
     * out of equals and the parcel.
     */
    val hasChild = child.isNotEmpty()
}
