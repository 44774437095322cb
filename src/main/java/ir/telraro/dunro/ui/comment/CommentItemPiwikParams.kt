/*
 * Tracking params for a comment item whose category is chosen by the caller.
 */
package ir.telraro.dunro.ui.comment

import ir.telraro.android.PiwikTrackCategory

data class CommentItemPiwikParams(override val trackCategory: PiwikTrackCategory) :
    BaseCommentItemPiwikParams(trackCategory)
