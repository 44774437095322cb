/*
 * Tracking params for a comment item, fixed to BUSINESS_INFO, carrying its index.
 */
package ir.telraro.dunro.ui.comment

import ir.telraro.android.PiwikTrackCategory

data class BusinessInfoCommentItemPiwikParams(
    val index: Int
) : BaseCommentItemPiwikParams(PiwikTrackCategory.BUSINESS_INFO)
