/*
 * Groups an optional location, city and neighbourhood, each null unless supplied.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSidewalkLocationModel(
    val location: StandardLocationModel? = null,
    val city: StandardCityModel? = null,
    val neighbourhood: StandardNeighbourhoodModel? = null,
)
