/*
 * Wraps a single text content value for business registration, defaulting to empty.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardBusinessRegisterModel(

    val content: String = ""

)
