package ir.telraro.dunro.ui.comment

import ir.telraro.android.PiwikTrackCategory

/**
 * Always tracked under USER_PROFILE. userActivityId is the only extra value carried.
 */
data class UserProfileCommentItemPiwikParams(
    val userActivityId: String
) : BaseCommentItemPiwikParams(PiwikTrackCategory.USER_PROFILE)
