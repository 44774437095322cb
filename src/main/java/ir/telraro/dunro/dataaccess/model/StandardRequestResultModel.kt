/*
 * Plain request outcome that is not parcelable, with an empty message and false status by default.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardRequestResultModel(
    val message: String = "",
    val status: Boolean = false
)
