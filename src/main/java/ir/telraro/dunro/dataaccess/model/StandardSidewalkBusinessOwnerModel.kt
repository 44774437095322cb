/*
 * Holds an owner image and link, both defaulting to empty strings.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSidewalkBusinessOwnerModel(
    val image:String = "",
    val link:String = ""
)
