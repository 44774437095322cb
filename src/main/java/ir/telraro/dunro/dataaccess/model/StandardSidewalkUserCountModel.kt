/*
 * Plain class, not a data class, so instances compare by identity; every field has a default.
 */
package ir.telraro.dunro.dataaccess.model

class StandardSidewalkUserCountModel(
    val neighbourhoodName: String = "",
    val neighbourhoodId: Int = 0,
    val city: String = "",
    val cityId: Int = 0,
    val count: Int = 0
)
