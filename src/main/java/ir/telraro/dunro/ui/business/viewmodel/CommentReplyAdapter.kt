/*
 * Shows a list of reply comments in a RecyclerView. Each row is inflated from
 * business_comment_reply_item and bound to a new CommentReplyItemViewModel. Callers change the
 * list only through add, addAll, removeAt and clear, and each sends the matching change
 * notification so only the affected rows update. The constructor's context, listener, business
 * uuid, tracking category and account source are passed to every item view model, along with the
 * row's position.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentModel

class CommentReplyAdapter(
    private val context: Context,
    private val listener: CommentReplyItemViewModel.Listener,
    private val businessUuid: String,
    private val piwikTrackCategory: PiwikTrackCategory,
    private val accountRepository: AccountDataSource
) : RecyclerView.Adapter<CommentReplyAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through the methods below, so the list and the
     * RecyclerView notifications stay in step.
     */
    private val replies: MutableList<StandardCommentModel> = mutableListOf()

    /**
     * position must be in 0..size; otherwise MutableList.add throws IndexOutOfBoundsException.
     */
    fun add(position: Int, reply: StandardCommentModel) {
        replies.add(position, reply)
        notifyItemInserted(position)
    }

    fun addAll(replies: List<StandardCommentModel>) {
        val oldSize = this.replies.size
        this.replies.addAll(replies)
        // The parameter shadows the field, so replies.size is the size of the new batch. With 3
        // rows already shown and 2 added, rows 3 and 4 are reported as inserted.
        notifyItemRangeInserted(oldSize, replies.size)
    }

    fun clear() {
        this.replies.clear()
        // A full refresh is needed because every row is gone.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.replies.size
    }

    /**
     * position must be a valid index. Later rows shift down by one.
     */
    fun removeAt(position: Int) {
        this.replies.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter position is passed on so the item view model can use it as its tracking
        // index.
        holder.bind(this.replies[position], position)
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.business_comment_reply_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A fresh view model is built on every bind. executePendingBindings applies it at once so
         * a recycled view does not briefly show the previous reply.
         */
        fun bind(reply: StandardCommentModel, position: Int) {
            binding.setVariable(
                BR.viewModel,
                CommentReplyItemViewModel(
                    context,
                    reply,
                    listener,
                    CommentReplyItemViewModel.PiwikParams(businessUuid, piwikTrackCategory, position),
                    accountRepository
                )
            )
            binding.executePendingBindings()
        }
    }
}
