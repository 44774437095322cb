/*
 * A list row model that holds either a count label or one user activity, as set by type.
 */
package ir.telraro.dunro.ui.profile.view

import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel

data class UserActivityUiModel(
    val type: Type,
    val userActivity: StandardUserActivityModel? = null,
    val countString: String? = null
) {

    enum class Type {
        COUNT, USER_ACTIVITY
    }
}
