/*
 * Maps relation-status strings to ProfileStatus without regard to case.
 */
package ir.telraro.dunro.ui.profile

enum class ProfileStatus(val value: String) {
    NONE("none"),
    OWNER("self"),
    FOLLOWING("following"),
    UNFOLLOW("unfollow"),
    PENDING("pending"),
    BLOCKED("blocked");

    companion object {
        fun getByValue(value: String?): ProfileStatus {

            // Null counts as "none", and anything unmatched also gives NONE: "Following" →
            // FOLLOWING, "friend" → NONE.
            return ProfileStatus.values().singleOrNull {
                it.value.equals(value ?: NONE.value, true)
            } ?: NONE
        }
    }
}
