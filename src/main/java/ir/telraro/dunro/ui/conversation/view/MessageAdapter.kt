/*
 * Backs the conversation's RecyclerView with a list of message view models in which a null entry
 * stands for a loading row at the end of the list. getItemViewType maps null to the loading layout
 * and other entries to the sent or received layout by belongsToCurrentUser. When a loading row is
 * bound, onEnd fires once, until hideProgressItem removes the row and clears progressShown. The
 * binding adapter in the companion fills each message's FrameLayout with a linkified TextView.
 */
package ir.telraro.dunro.ui.conversation.view

import android.content.Context
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic
import kotlin.math.abs

class MessageAdapter(private val context: Context, private val onEnd: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class MessageType(val value: Int) {
        MESSAGE_SENT(0), MESSAGE_RECEIVED(1), LOADING(2)
    }

    private var progressShown = false
    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Null entries are loading placeholders, so every read must handle null; onBindViewHolder
     * skips them by filtering.
     */
    private val items = mutableListOf<ConversationMessageItemViewModel?>()

    /**
     * The old last item is re-bound because its avatar and time flags depend on its neighbour,
     * which the appended items change.
     */
    fun addAll(viewModels: List<ConversationMessageItemViewModel>) {
        if (itemCount > 0) {
            notifyItemChanged(items.lastIndex)
        }
        val start = items.size
        items.addAll(viewModels)
        notifyItemRangeInserted(start, viewModels.size)
    }

    /**
     * Only notifies the inserted range, so the items next to index keep their old avatar and time
     * flags until they are bound again.
     */
    fun addAll(index: Int, viewModels: List<ConversationMessageItemViewModel>) {
        items.addAll(index, viewModels)
        notifyItemRangeInserted(index, viewModels.size)
    }

    fun addProgressItem() {
        items.add(null)
        notifyItemInserted(items.lastIndex)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns null both for an empty list and when a loading placeholder is at index 0.
     */
    fun first(): ConversationMessageItemViewModel? = items.firstOrNull()

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position]?.let {
            if (it.message.belongsToCurrentUser)
                MessageType.MESSAGE_SENT.value
            else
                MessageType.MESSAGE_RECEIVED.value
        } ?: MessageType.LOADING.value
    }

    /**
     * Must not be called on an empty list, because last() throws NoSuchElementException. It only
     * removes a placeholder at the end.
     */
    fun hideProgressItem() {
        if (items.last() == null) {
            val lastItem = items.lastIndex
            items.removeAt(lastItem)
            notifyItemRemoved(lastItem)
            progressShown = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageItemViewHolder) {
            // The adapter position is used as an index into the list with nulls removed, which
            // matches only while nulls sit after every message, as addProgressItem puts them.
            val nonNullItems = items.filterNotNull()
            if (nonNullItems.isNotEmpty()) {
                val me = nonNullItems[position]
                if (nonNullItems.size == 1) {
                    holder.bind(me, true, true)
                } else {
                    // Compare with the next message, or with the previous one for the last item
                    val otherIndex = if (position != nonNullItems.lastIndex) position + 1 else position - 1
                    val other = nonNullItems[otherIndex]
                    // For example, with senders A, A, B at positions 0 to 2, position 0 compares
                    // with 1 (same sender, no avatar), position 1 with 2 (different, avatar), and
                    // position 2 is last (avatar).
                    val isShowAvatar = if (position != nonNullItems.lastIndex) {
                        other.message.sender.id != me.message.sender.id
                    } else {
                        // The oldest message shown starts its run, as a lone message does
                        true
                    }
                    // Without an avatar, the time shows only when the neighbour is at least a
                    // whole minute apart: 90,000 ms gives 1 minute and shows it, while 59,000 ms
                    // gives 0 and hides it.
                    holder.bind(
                        me, isShowAvatar, if (isShowAvatar)
                            true
                        else TimeUnit.MILLISECONDS.toMinutes(
                            abs(other.message.createdAt - me.message.createdAt)
                        ) > 0
                    )
                }
            }
        } else if (holder is LoadingViewHolder) {
            holder.bind()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MessageType.MESSAGE_SENT.value) {
            val sentItemBinding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.conversation_message_item_sent, parent, false
            )
            return MessageItemViewHolder(sentItemBinding)
        }

        // Any view type other than sent or received falls through to the loading layout.
        return if (viewType == MessageType.MESSAGE_RECEIVED.value) {
            val receivedItemBinding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.conversation_message_item_received, parent, false
            )
            MessageItemViewHolder(receivedItemBinding)
        } else
            LoadingViewHolder(DataBindingUtil.inflate(
                inflater,
                R.layout.loading_item, parent, false
            ))

    }

    fun update(
        viewModels: List<ConversationMessageItemViewModel>,
        diffResult: DiffUtil.DiffResult
    ) {
        // The list is replaced before dispatching, so diffResult must have been computed between
        // the previous contents and viewModels.
        items.clear()
        items.addAll(viewModels)
        diffResult.dispatchUpdatesTo(this)
    }

    class MessageItemViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            viewModel: ConversationMessageItemViewModel,
            showAvatar: Boolean,
            showDateTime: Boolean
        ) {
            // Binding variable ids for viewModel, showAvatar and showDateTime
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.showAvatar, showAvatar)
            binding.setVariable(BR.showDateTime, showDateTime)
            binding.executePendingBindings()
        }
    }

    /**
     * Inner so that it can read and set the adapter's progressShown flag, which limits onEnd to
     * one call per shown placeholder.
     */
    private inner class LoadingViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (!progressShown) {
                onEnd()
                progressShown = true
            }

        }

    }

    companion object {
        @JvmStatic
        @BindingAdapter("message")
        fun FrameLayout.addMessage(message: StandardMessageModel) {
            removeAllViews()
            val vId = R.color.primary_text_color

            // Any type other than "text" shows fallbackTextContent; both branches inflate the same
            // layout and differ only in the text source.
            val view = if (message.type != "text") {
                LayoutInflater.from(context).inflate(R.layout.conversation_text_message, this, false).also {
                    val tvMsg = it.findViewById<TextView>(R.id.tvMessage)
                    tvMsg.text = message.fallbackTextContent
                    // The current user's messages use primary_text_color and all others use white.
                    tvMsg.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (message.belongsToCurrentUser) vId else R.color.white
                        )
                    )
                    Linkify.addLinks(tvMsg, Linkify.ALL)
                }
            } else {
                LayoutInflater.from(context).inflate(R.layout.conversation_text_message, this, false).also {
                    val tvMsg = it.findViewById<TextView>(R.id.tvMessage)
                    tvMsg.text = message.content.text
                    tvMsg.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (message.belongsToCurrentUser) vId else R.color.white
                        )
                    )
                    Linkify.addLinks(tvMsg, Linkify.ALL)
                }
            }

            // removeAllViews above stops a recycled container from gathering one view per bind.
            addView(view)
        }
    }

}
