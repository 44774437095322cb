/*
 * Sealed base for comment item tracking parameters; each subclass supplies its PiwikTrackCategory.
 */
package ir.telraro.dunro.ui.comment

import ir.telraro.android.PiwikTrackCategory

sealed class BaseCommentItemPiwikParams(open val trackCategory: PiwikTrackCategory)
