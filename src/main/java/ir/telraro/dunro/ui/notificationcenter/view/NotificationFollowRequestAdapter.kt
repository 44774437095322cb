/*
 * RecyclerView adapter for the follow requests inside one FollowRequestsUiModel. It keeps its own
 * item list, which the BindableAdapter callbacks change, and each change is followed by the
 * matching notify call so the list and the RecyclerView stay in step. Each row binds the view
 * model, its item, the parent model and its layout position through data binding. The loading and
 * error callbacks leave the list unchanged.
 */
package ir.telraro.dunro.ui.notificationcenter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.helper.observablelistadapter.BindableAdapter
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.viewmodel.NotificationCenterViewModel

internal class NotificationFollowRequestAdapter(private val context: Context,
                                                private val viewModel: NotificationCenterViewModel,
                                                private val parent: NotificationCenterUiModel.FollowRequestsUiModel
                                                ) : RecyclerView.Adapter<NotificationFollowRequestAdapter.FollowRequestViewHolder>(), BindableAdapter<Any?> {
    /**
     * The adapter owns this list; it changes only through the BindableAdapter callbacks.
     */
    private val items = ArrayList<NotificationCenterUiModel.FollowRequestUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): FollowRequestViewHolder {
        return FollowRequestViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.notification_center_follow_request_item, parent, false))
    }

    override fun onBindViewHolder(holder: FollowRequestViewHolder, i: Int) {
        holder.bind(viewModel, items[i], parent)
    }

    override fun getItemCount() = items.size

    override fun onItemsInserted(newItems: Collection<Any?>, positionStart: Int) {
        // The items are cast to FollowRequestUiModel, and positionStart must be between 0 and the
        // current size.
        items.addAll(positionStart, newItems as Collection<NotificationCenterUiModel.FollowRequestUiModel>)
        notifyItemRangeInserted(positionStart, newItems.size)
    }

    override fun onItemsRemoved(positionStart: Int, itemCount: Int) {
        // Removing from the highest index down keeps the lower indices in place, e.g. start 2 and
        // count 3 removes indices 4, 3 and 2.
        for (i in positionStart + itemCount - 1 downTo positionStart) {
            items.removeAt(i)
        }

        notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * The whole list is replaced, so every row is redrawn.
     */
    override fun onItemsReplaced(newItems: MutableList<out Any?>) {
        items.clear()
        items.addAll(newItems as MutableCollection<out NotificationCenterUiModel.FollowRequestUiModel>)
        notifyDataSetChanged()
    }

    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun hideLoading() {}

    override fun showError() {}

    override fun showLoading() {}

    class FollowRequestViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: NotificationCenterViewModel, data: NotificationCenterUiModel.FollowRequestUiModel, parent: NotificationCenterUiModel.FollowRequestsUiModel) {
            binding.apply {
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.data, data)
                setVariable(BR.parent, parent)
                // The position is read when the row is bound, so bindings get the row's place in
                // the layout.
                setVariable(BR.position, layoutPosition)

                // Applies the bindings at once, so a recycled row shows its new data before it is
                // drawn.
                executePendingBindings()
            }
        }
    }

    /**
     * Created on first use by onCreateViewHolder, from the constructor's context.
     */
    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }
}
