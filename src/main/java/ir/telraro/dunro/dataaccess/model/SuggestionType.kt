/*
 * Maps suggestion type strings to enum constants.
 */
package ir.telraro.dunro.dataaccess.model

enum class SuggestionType(private val value: String) {
    BUSINESSES("businesses"), BUSINESS("business"), ORDERS("order"), GUILDS("guild");

    fun getValue(): String = value

    companion object {
        fun getByValue(value: String?): SuggestionType {
            // Matching ignores case, and a null or unmatched value falls back to BUSINESS, so
            // "order" gives ORDERS but "orders" gives BUSINESS.
            return values().singleOrNull { it.getValue().toLowerCase().equals(value?.toLowerCase(), true) } ?: BUSINESS
        }
    }
}
