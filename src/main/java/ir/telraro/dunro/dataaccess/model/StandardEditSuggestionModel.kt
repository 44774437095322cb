/*
 * Holds the content of a suggested edit and its status; this model is not Parcelable.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardEditSuggestionModel(
    val content : String = "",
    val status : String = ""
)
