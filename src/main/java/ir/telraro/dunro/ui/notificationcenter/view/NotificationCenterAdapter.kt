/*
 * Shows the notification center as one RecyclerView list, with a separate data-bound layout for
 * each notification type. The list lives in items, and its only writers are the BindableAdapter
 * callbacks (insert, remove, replace, clear, showLoading, hideLoading). A null entry at the end of
 * items becomes the loading row. getItemViewType turns each entry into a view type,
 * onCreateViewHolder picks the layout and holder class for that type, and onBindViewHolder hands
 * the view model and the matching part of the model to the holder. Binding the loading row calls
 * the view model's onEndOfPageReached, so scrolling to the end asks for the next page.
 */
package ir.telraro.dunro.ui.notificationcenter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.helper.observablelistadapter.BindableAdapter
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterType
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * The adapter keeps its own copy of the list in items and updates it through the BindableAdapter
 * callbacks. doNotAddDividerTag is set as the view tag on the follow-request row, which marks that
 * row by its tag instead of by a creation time.
 */
class NotificationCenterAdapter(
    private val context: Context,
    private val viewModel: NotificationCenterViewModel,
    private val doNotAddDividerTag: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<NotificationCenterUiModel?> {

    /**
     * The inflater is created on first use, which happens in the first onCreateViewHolder call,
     * and is reused for every row after that.
     */
    private val layoutInflaterLazy = lazy { LayoutInflater.from(context) }
    private val layoutInflater: LayoutInflater get() = layoutInflaterLazy.value
    // A trailing null entry stands for the loading row
    private val items = arrayListOf<NotificationCenterUiModel?>()

    /**
     * Only the last entry counts as the loading row. An empty list has no loading row.
     */
    private fun hasLoadingItem(): Boolean = items.isNotEmpty() && items.last() == null

    /**
     * Clearing drops the loading row along with the notifications, so showLoading has to be called
     * again if a loader is wanted.
     */
    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * View type -1 is kept for the loading row. It can't clash with the notification types,
     * because enum ordinals start at 0.
     */
    override fun getItemViewType(position: Int): Int {
        // A null entry means the loading row. That is why onCreateViewHolder maps -1 to
        // LoadingViewHolder.
        return if (items[position] == null) -1
        else when (items[position]?.type) {
            NotificationCenterType.FOLLOW_REQUESTS -> NotificationCenterType.FOLLOW_REQUESTS.ordinal
            NotificationCenterType.PREMIUM_EXPIRING -> NotificationCenterType.PREMIUM_EXPIRING.ordinal
            NotificationCenterType.CLAIMED_BUSINESS -> NotificationCenterType.CLAIMED_BUSINESS.ordinal
            NotificationCenterType.COMMENT_ACTIVITY -> NotificationCenterType.COMMENT_ACTIVITY.ordinal
            NotificationCenterType.PREMIUM_ACTIVATED -> NotificationCenterType.PREMIUM_ACTIVATED.ordinal
            NotificationCenterType.NEW_FOLLOWER -> NotificationCenterType.NEW_FOLLOWER.ordinal
            NotificationCenterType.EDIT_SUGGESTION -> NotificationCenterType.EDIT_SUGGESTION.ordinal
            NotificationCenterType.BUSINESS_REGISTER -> NotificationCenterType.BUSINESS_REGISTER.ordinal
            NotificationCenterType.FOLLOWEE_NEW_REVIEW -> NotificationCenterType.FOLLOWEE_NEW_REVIEW.ordinal
            NotificationCenterType.FOLLOWEE_BUSINESS_REGISTER -> NotificationCenterType.FOLLOWEE_BUSINESS_REGISTER.ordinal
            NotificationCenterType.ANNOUNCEMENT -> NotificationCenterType.ANNOUNCEMENT.ordinal
            NotificationCenterType.WEEKLY_REPORT -> NotificationCenterType.WEEKLY_REPORT.ordinal
            NotificationCenterType.BUSINESS_NEW_REVIEW -> NotificationCenterType.BUSINESS_NEW_REVIEW.ordinal
            // A model with no type, or a type not listed above, gets the UNKNOWN ordinal.
            // onCreateViewHolder then reaches its else branch and builds an UnknownViewHolder.
            null -> NotificationCenterType.UNKNOWN.ordinal
            else -> NotificationCenterType.UNKNOWN.ordinal
        }
    }

    /**
     * Calling this when no loader is shown does nothing, so it is safe to call more than once.
     */
    override fun hideLoading() {
        if (!hasLoadingItem()) {
            return
        }
        items.removeAt(items.lastIndex)
        // After the removal, items.size equals the old last index. Example: with 5 entries the
        // loader is at index 4, and after removal the size is 4, so position 4 is reported as
        // removed.
        notifyItemRemoved(items.size)
    }

    /**
     * LoadingViewHolder is not a subclass of ViewHolder, so it needs its own branch. A ViewHolder
     * whose entry is null is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> holder.reachEndOfPage(viewModel)
            is ViewHolder -> holder.bind(viewModel, items[position] ?: return)
        }
    }

    /**
     * The view type from getItemViewType decides which layout to inflate. Each layout is inflated
     * with DataBindingUtil without attaching it to the parent, because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            NotificationCenterType.PREMIUM_EXPIRING.ordinal -> PremiumExpiringViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_business_premium_expiring_item,
                    parent,
                    false
                )
            )

            NotificationCenterType.CLAIMED_BUSINESS.ordinal -> ClaimedBusinessViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_business_claimed_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.PREMIUM_ACTIVATED.ordinal -> PremiumActivatedViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_business_premium_activiated_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.EDIT_SUGGESTION.ordinal -> EditSuggestionViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_business_edit_suggestion_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.BUSINESS_REGISTER.ordinal -> BusinessRegisterViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_business_register_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.FOLLOWEE_NEW_REVIEW.ordinal -> FolloweeNewReviewViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_followee_new_review_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.FOLLOWEE_BUSINESS_REGISTER.ordinal -> FolloweeBusinessRegisterViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_followee_business_register_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.NEW_FOLLOWER.ordinal -> NewFollowerViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_new_follower_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.ANNOUNCEMENT.ordinal -> AnnouncementViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_announcement_item,
                    parent,
                    false
                )
            )
            NotificationCenterType.WEEKLY_REPORT.ordinal -> PeriodicReportViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_periodic_report_item,
                    parent,
                    false
                )
            )

            NotificationCenterType.COMMENT_ACTIVITY.ordinal -> CommentActivityViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_comment_activity_item,
                    parent,
                    false
                )
            )

            NotificationCenterType.FOLLOW_REQUESTS.ordinal -> FollowRequestsViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.notification_center_follow_requests_item,
                    parent,
                    false
                ).apply {
                    // The tag is set once, at creation. FollowRequestsViewHolder.bind does not
                    // call super.bind, so createdAt never overwrites this tag on that row.
                    root.tag = doNotAddDividerTag
                }
            )

            NotificationCenterType.BUSINESS_NEW_REVIEW.ordinal -> BusinessNewReviewViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_business_new_review_item,
                    parent,
                    false
                )
            )

            -1 -> LoadingViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_loading_item,
                    parent,
                    false
                )
            )

            else -> UnknownViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.notification_center_unknown_item,
                    parent,
                    false
                )
            )
        }
        return viewHolder
    }

    /**
     * An empty batch is ignored. Otherwise positionStart has to be between 0 and items.size, or
     * ArrayList.addAll throws.
     */
    override fun onItemsInserted(newItems: Collection<NotificationCenterUiModel?>, positionStart: Int) {
        if (newItems.isEmpty()) {
            return
        }

        // When the adapter is empty, positionStart is not used. The batch is appended and the
        // whole list is redrawn.
        if (items.isEmpty()) {
            items.addAll(newItems)
            notifyDataSetChanged()
        } else {
            // Example: with 10 entries, inserting 3 at position 10 puts them at indices 10 to 12
            // and reports that range as inserted.
            items.addAll(positionStart, newItems)
            notifyItemRangeInserted(positionStart, newItems.size)
        }
    }

    /**
     * Example: positionStart 3 and itemCount 2 remove indices 3 and 4, report them as removed, and
     * then refresh row 2.
     */
    override fun onItemsRemoved(positionStart: Int, itemCount: Int) {
        // Clearing the subList view removes the range from items itself. A range that runs past
        // the end throws.
        items.subList(positionStart, positionStart + itemCount).clear()
        notifyItemRangeRemoved(positionStart, itemCount)
        // The row just above the removed range is rebound as well. When the range starts at 0
        // there is no such row.
        if (positionStart != 0) notifyItemChanged(positionStart - 1)
    }

    /**
     * The whole list is replaced and redrawn. If a loading entry was showing, it stays only if
     * newItems ends with null.
     */
    override fun onItemsReplaced(newItems: MutableList<out NotificationCenterUiModel?>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun showError() {
    }

    /**
     * The guard keeps a second loader from being added when this is called more than once.
     */
    override fun showLoading() {
        if (hasLoadingItem()) {
            return
        }
        // The null entry added here is turned into the -1 view type by getItemViewType. Binding
        // that row then triggers loading of the next page.
        items.add(null)
        notifyItemInserted(items.lastIndex)
    }

    /**
     * This is the base class for every notification row except the loading row. The shown
     * subclasses call super.bind first, except FollowRequestsViewHolder.
     */
    abstract class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The row's root view is tagged with the entry's createdAt value, so code that reads view
         * tags can tell the rows apart.
         */
        open fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            itemView.tag = data.createdAt
        }
    }

    /**
     * This row holds a nested horizontal list of follow requests, one page at a time, with a
     * scrolling dot indicator. It is rebuilt on every bind.
     */
    class FollowRequestsViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        private val recyclerView = binding.root.findViewById<RecyclerView>(R.id.rv_notification_center_follow_requests)
        private val pagerIndicator = binding.root.findViewById<ScrollingPagerIndicator>(R.id.piv_notification_center_follow_requests)
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            // If there are no follow requests, the row keeps whatever it showed before.
            data.followRequests ?: return
            // This is the index of the last request. Example: 3 requests give 2, which is where
            // both the list and the indicator start.
            val lastIndex = data.followRequests.items.lastIndex
            recyclerView.apply {
                // A rebound row drops the listeners of its earlier bind (this one, the snap
                // helper's and the indicator's, which is attached again below).
                clearOnScrollListeners()
                // Each horizontal scroll event is sent to tracking with its direction.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // A leftward move (dx < 0) is reported as -1. Any other move, including dx
                        // 0, is reported as 1.
                        val way = if (dx < 0) -1L else 1L
                        sendTrack(PiwikTrackCategory.NOTIFICATION_TAB,PiwikTrackAction.NOTIFICATION_TAB_FRIENDSHIP_REQUEST_SCROLL,null,way,null,null)
                    }
                })
                // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
                // listener. A rebound row still has the one from its earlier bind, so that
                // listener is cleared first.
                onFlingListener = null
                // The snap helper makes each fling stop on a single follow-request card, like a
                // pager.
                PagerSnapHelper().attachToRecyclerView(this)
                setHasFixedSize(true)
                // A new nested adapter and layout manager are created on each bind. They always
                // show the requests from the entry being bound.
                adapter = NotificationFollowRequestAdapter(itemView.context, viewModel, data.followRequests)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The list opens at the last request, not the first.
                scrollToPosition(lastIndex)
            }
            // The indicator is attached after the adapter and layout manager are set, so it reads
            // the new adapter's item count.
            pagerIndicator.attachToRecyclerView(recyclerView)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.followRequests)
                executePendingBindings()
            }
            // This runs after the bindings have executed, so the dot matches the scrollToPosition
            // target above.
            pagerIndicator.setCurrentPosition(lastIndex)
        }
    }

    /**
     * Each single-notification holder from here on follows the same pattern. It binds the view
     * model, its own part of the model, and the row's layoutPosition, then runs
     * executePendingBindings. Running the bindings right away means the views are filled before
     * the row is drawn.
     */
    private class ClaimedBusinessViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.claimedBusiness)
                // The position is read once, when the row is bound. A row that moves without being
                // rebound keeps its old value.
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class PremiumActivatedViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.premiumActivated)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class PremiumExpiringViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.premiumExpiring)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class AnnouncementViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.announcement)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class PeriodicReportViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.periodicReport)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class EditSuggestionViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.editSuggestion)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class BusinessRegisterViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.businessRegister)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class FolloweeNewReviewViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.followeeNewReview)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class FolloweeBusinessRegisterViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.followeeBusinessRegister)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    /**
     * This holder is used for every view type without its own branch in onCreateViewHolder, which
     * includes UNKNOWN. It binds the model's unknownUiModel.
     */
    private class UnknownViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.unknownUiModel)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class NewFollowerViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.newFollower)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    private class CommentActivityViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.commentActivity)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    /**
     * Like the other single-notification holders, this one passes the model's businessNewReview
     * part, which may be null, to the layout.
     */
    private class BusinessNewReviewViewHolder(private val binding: ViewDataBinding) :
        ViewHolder(binding.root) {
        override fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel) {
            super.bind(viewModel, data)
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data.businessNewReview)
                setVariable(BR.position, layoutPosition)
                executePendingBindings()
            }
        }
    }

    /**
     * This holder extends RecyclerView.ViewHolder directly, so the createdAt tag is never set on
     * the loading row.
     */
    private class LoadingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This runs each time the loading row is bound. If the loading row is rebound while it
         * stays visible, the view model is notified again.
         */
        fun reachEndOfPage(viewModel: NotificationCenterViewModel) {
            viewModel.onEndOfPageReached()
        }
    }

    companion object
}
