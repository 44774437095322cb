/*
 * Bundles a user's id, follow status and relation type into one value.
 */
package ir.telraro.dunro.ui.profile.view

import ir.telraro.android.model.FollowersFollowees
import ir.telraro.dunro.ui.profile.viewmodel.RelationType

data class ProfileEvent(
    val userId: Int,
    val followStatus: FollowersFollowees.FollowStatus,
    val relationType: RelationType
)
