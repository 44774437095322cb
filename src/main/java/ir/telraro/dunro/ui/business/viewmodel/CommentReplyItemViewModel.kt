/*
 * Backs one reply row. It exposes the reply, whether the menu is shown and an in-progress flag,
 * and sends user actions to its Listener. The delete option is offered only when the reply's
 * author id matches the logged-in user's id. Choosing it first sends an analytics event picked by
 * PiwikParams.trackCategory, then calls listener.deleteReply with actionInProgress.
 * openUserProfile tracks only under BUSINESS_INFO, then hands off to the listener. The user lookup
 * blocks on the account source.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.util.dpToPx

class CommentReplyItemViewModel(
        private val context: Context,
        val reply: StandardCommentModel,
        private val listener: Listener,
        private val piwikParams: PiwikParams,
        private val accountRepository: AccountDataSource
) : BaseObservable() {

    /**
     * Not cached: each read blocks the calling thread until the account source yields the user. In
     * showMenu, && skips this lookup when nobody is signed in.
     */
    private val user: User
        get() = accountRepository.getLoggedInUser().blockingGet()

    /**
     * The reply's user id is converted to a string to compare it with the logged-in user's id; a
     * signed-out user has no menu.
     */
    val showMenu: Boolean
        get() = accountRepository.isUserLoggedIn() && reply.user.id.toString() == user.id
    /**
     * Passed to the listener on delete so it can mark this row as busy while the request runs.
     */
    val actionInProgress = ObservableBoolean()

    /**
     * Repeats the author check from showMenu. For someone else's reply the options list stays
     * empty.
     */
    fun openMenu(anchorView: View) {
        val options = mutableListOf<String>()
        if (reply.user.id.toString() == user.id) {
            options.add("حذف")
        }

        val popupWindow = ListPopupWindow(context)
        popupWindow.anchorView = anchorView
        // The fixed 120dp width is converted to pixels for the current screen density.
        popupWindow.width = 120.dpToPx(context)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Modal, so a tap outside closes the popup instead of reaching the views beneath it.
        popupWindow.isModal = true

        // getView ignores convertView and inflates a new binding on every call, hence the
        // suppressed lint warning. This only matters for long lists, and this one has at most one
        // entry.
        popupWindow.setAdapter(object : ArrayAdapter<String>(context, R.layout.popup_item, options) {
            @SuppressLint("ViewHolder")
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.popup_item,
                        null,
                        false
                    )
                binding.setVariable(BR.title, getItem(position))
                binding.executePendingBindings()
                return binding.root
            }
        })



        // Position 0 is the delete entry, the only option ever added.
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                // Each category sends its own event. BUSINESS_INFO also records the business uuid
                // and row index. Any other category sends nothing, but the reply is still deleted.
                when (piwikParams.trackCategory) {
                    PiwikTrackCategory.BUSINESS_INFO -> {
                        sendTrack(
                                PiwikTrackCategory.BUSINESS_INFO,
                                PiwikTrackAction.BUSINESS_INFO_COMMENT_DETAIL_DELETE,
                                label = piwikParams.businessUuid,
                                value = piwikParams.index.toLong(),
                                entityId = reply.id
                        )
                    }
                    PiwikTrackCategory.BUSINESS_COMMENT_LIST -> {
                        sendTrack(
                                PiwikTrackCategory.BUSINESS_COMMENT_LIST,
                                PiwikTrackAction.BUSINESS_COMMENT_LIST_DELETE_COMMENT,
                                entityId = reply.id
                        )
                    }
                    PiwikTrackCategory.COMMENT_DETAIL -> {
                        sendTrack(
                                PiwikTrackCategory.COMMENT_DETAIL,
                                PiwikTrackAction.COMMENT_DETAIL_DELETE,
                                entityId = reply.id
                        )
                    }
                    else -> {
                    }
                }
                // Called after tracking, so the event is sent whatever the outcome of the delete.
                listener.deleteReply(reply.id, actionInProgress)
            }
            // The popup closes on any item click.
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    fun openUserProfile() {
        // Only BUSINESS_INFO is tracked here. The label is the reply id and the entity id is the
        // author's id as a string.
        when (piwikParams.trackCategory) {
            PiwikTrackCategory.BUSINESS_INFO -> {
                sendTrack(
                        PiwikTrackCategory.BUSINESS_INFO,
                        PiwikTrackAction.BUSINESS_INFO_COMMENT_DETAIL_USER_INFO,
                        label = reply.id,
                        value = piwikParams.index.toLong(),
                        entityId = reply.user.id.toString()
                )
            }
            else -> {
            }
        }
        listener.openUserProfile(reply.user.id)
    }

    /**
     * index is the row position supplied by CommentReplyAdapter.
     */
    data class PiwikParams(
            val businessUuid: String,
            val trackCategory: PiwikTrackCategory,
            val index: Int
    )

    /**
     * Implemented by the host screen, which does the actual profile navigation and reply deletion.
     */
    interface Listener {
        fun openUserProfile(userId: Int)
        fun deleteReply(replyId: String, inProgress: ObservableBoolean)
    }
}
