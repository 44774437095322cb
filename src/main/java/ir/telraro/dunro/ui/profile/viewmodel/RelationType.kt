/*
 * Two relation directions, with a lenient lookup by constant name.
 */
package ir.telraro.dunro.ui.profile.viewmodel

enum class RelationType {
    OTHER_TO_ME,
    ME_TO_OTHER;

    companion object {
        fun getByName(name: String): RelationType {
            // An unmatched name, including a case mismatch, yields ME_TO_OTHER rather than an
            // exception.
            return RelationType.values().find { it.name == name } ?: ME_TO_OTHER
        }
    }
}
