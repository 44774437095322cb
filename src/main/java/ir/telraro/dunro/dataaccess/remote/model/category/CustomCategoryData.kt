/*
 * Wraps the items list of a custom category payload.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class CustomCategoryData(
    @field:SerializedName("items")
    var items: List<CustomCategoryItem>? = null
)
