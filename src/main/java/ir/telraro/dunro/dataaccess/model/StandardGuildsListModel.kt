/*
 * Parcelable wrapper whose guilds list is a var, so it can be replaced after construction.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardGuildsListModel(
    var guilds: List<StandardCategoryItemModel> = listOf()
):Parcelable
