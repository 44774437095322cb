/*
 * Maps user activity type strings to constants, with UNKNOWN as the fallback.
 */
package ir.telraro.dunro.dataaccess.model

enum class UserActivityType(private val value: String) {
    RATE("rate"), REVIEW("review"), EDIT_SUGGEST("editSuggestion"), REGISTER_BUSINESS("businessRegister"), UNKNOWN("unknown");

    fun getValue(): String = value

    companion object {
        fun getByValue(value: String): UserActivityType {
            // Takes the first case-insensitive match, so "editsuggestion" gives EDIT_SUGGEST,
            // while any unmatched string gives UNKNOWN.
            return values().firstOrNull { it.getValue().equals(value, true) } ?: UNKNOWN
        }
    }
}
