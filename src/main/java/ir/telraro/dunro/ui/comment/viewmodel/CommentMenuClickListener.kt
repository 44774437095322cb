/*
 * Handles taps on a comment's popup menu, where position 0 starts a report and position 1 starts a
 * deletion. Each branch first sends an analytics event chosen by the track category in the model's
 * piwikParams. It then asks the CommentItemViewModel to show a confirmation dialog carrying a
 * ReportCommentReference or DeleteCommentReference built on the same model. The menu list must put
 * the report entry first and the delete entry second, since only the position is checked.
 */
package ir.telraro.dunro.ui.comment.viewmodel

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.ui.comment.BusinessInfoCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.DeleteCommentReference
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.ReportCommentReference

/**
 * Holds the popup window to close and the comment view model whose comment and piwikParams drive
 * both the tracking and the dialog.
 */
internal class CommentMenuClickListener(private val window: ListPopupWindow,
                                        private val model: CommentItemViewModel,
                                        view: View, list: List<*>)
    : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        when (position) {
            0 -> {
                // Categories matched by no branch here fall to else and send no event, but the
                // report dialog is still shown.
                when (model.piwikParams.trackCategory) {
                    PiwikTrackCategory.CATEGORY_INFO -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_REVIEW_REPORT,
                            model.comment.pageUuid,
                            entityId = model.comment.id)
                    PiwikTrackCategory.WALL -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_REVIEW_REPORT,
                            model.comment.pageUuid,
                            entityId = model.comment.id)
                    PiwikTrackCategory.COMMENT_DETAIL -> sendTrack(PiwikTrackCategory.COMMENT_DETAIL, PiwikTrackAction.COMMENT_DETAIL_REPORT,
                            entityId = model.comment.id)
                    // For BUSINESS_INFO the params must be a BusinessInfoCommentItemPiwikParams or
                    // the cast throws; its index is passed as a Long before the comment id.
                    PiwikTrackCategory.BUSINESS_INFO -> sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_COMMENT_DETAIL_REPORT,
                            model.comment.pageUuid,
                            (model.piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(), model.comment.id)
                    PiwikTrackCategory.BUSINESS_COMMENT_LIST -> sendTrack(PiwikTrackCategory.BUSINESS_COMMENT_LIST, PiwikTrackAction.BUSINESS_COMMENT_LIST_REPORT_COMMENT,
                            entityId = model.comment.id)
                    else -> {
                    }
                }
                model.showConfirmDialog("گزارش نظر", "آیا این نظر محتوای نامناسبی دارد؟", ReportCommentReference(model))
            }
            1 -> {
                // Delete tracking covers only three categories, so CATEGORY_INFO and WALL send
                // nothing here, unlike the report branch.
                when (model.piwikParams.trackCategory) {
                    PiwikTrackCategory.COMMENT_DETAIL -> sendTrack(PiwikTrackCategory.COMMENT_DETAIL,
                            PiwikTrackAction.COMMENT_DETAIL_DELETE,
                            entityId = model.comment.id)
                    PiwikTrackCategory.BUSINESS_INFO -> sendTrack(PiwikTrackCategory.BUSINESS_INFO,
                            PiwikTrackAction.BUSINESS_INFO_COMMENT_DETAIL_DELETE, model.comment.pageUuid,
                            (model.piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                            model.comment.id)
                    PiwikTrackCategory.BUSINESS_COMMENT_LIST -> sendTrack(PiwikTrackCategory.BUSINESS_COMMENT_LIST,
                            PiwikTrackAction.BUSINESS_COMMENT_LIST_DELETE_COMMENT,
                            entityId = model.comment.id)
                    else -> {
                    }
                }
                model.showConfirmDialog("حذف نظر", "آیا می\u200cخواهید نظر خود را پاک کنید؟", DeleteCommentReference(model))
            }
        }
        // Runs for every position, so a tap on any other row just closes the menu with no tracking
        // or dialog.
        window.dismiss()
    }

}
