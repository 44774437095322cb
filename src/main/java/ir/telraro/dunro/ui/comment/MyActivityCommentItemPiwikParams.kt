/*
 * Tracking params fixed to MY_ACTIVITY, carrying the related userActivityId.
 */
package ir.telraro.dunro.ui.comment

import ir.telraro.android.PiwikTrackCategory

data class MyActivityCommentItemPiwikParams(
    val userActivityId: String
) : BaseCommentItemPiwikParams(PiwikTrackCategory.MY_ACTIVITY)
