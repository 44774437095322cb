/*
 * Carries an API error code and optional text as a throwable data class.
 */
package ir.telraro.dunro.helper

data class DunroApiException(val code: Int, val text: String? = null) : Exception()
