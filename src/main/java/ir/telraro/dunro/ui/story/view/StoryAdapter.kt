/*
 * Feeds a RecyclerView a mixed list of story rows. The rows are add-story, divider, add-highlight,
 * featured, business, highlight and add-to-highlight. Each Item carries its view type and binds
 * itself, so onCreateViewHolder picks a layout and holder class from the type and onBindViewHolder
 * just hands the holder to the item. The items list is the single source of positions: addAll,
 * remove and the BindableAdapter callbacks change it and send the matching notifications, with
 * DiffUtil used when the whole list is replaced. Holders play the playScaleAnimation extension as
 * press feedback and report clicks to the StoryItemListener.
 */
package ir.telraro.dunro.ui.story.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.helper.observablelistadapter.BindableAdapter
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.StoryUiModel

/**
 * context is used only to create the LayoutInflater lazily on the first onCreateViewHolder.
 */
class StoryAdapter(private val context: Context) : RecyclerView.Adapter<StoryAdapter.ViewHolder>(), BindableAdapter<StoryAdapter.Item> {
    /**
     * id and type together identify a row for DiffUtil, type alone picks the holder, and
     * bindViewHolder passes only the data this item has to ViewHolder.bind.
     */
    interface Item {
        val id: String
        val type: Int
        val storyPage: StoryPageUiModel?

        fun bindViewHolder(viewHolder: ViewHolder)
    }

    /**
     * Every divider shares the id "divider", so DiffUtil treats any old divider and any new
     * divider as the same row, and the else branch treats their contents as equal.
     */
    class DividerItem() : Item {
        override val id: String = "divider"
        override val type: Int = TYPE_DIVIDER
        override val storyPage: StoryPageUiModel? = null

        override fun bindViewHolder(viewHolder: ViewHolder) {
            //Not Bind
        }
    }

    /**
     * Fixed id and a null page, so an add-story row is always matched to an existing one and never
     * rebound by a diff.
     */
    class AddStoryItem(private val listener: StoryItemListener) : Item {
        override val id: String = "add_story"
        override val type: Int = TYPE_ADD_STORY
        override val storyPage: StoryPageUiModel? = null
        override fun bindViewHolder(viewHolder: ViewHolder) {
            viewHolder.bind(listener, null, null)
        }
    }

    class AddHighlightItem(private val story: StoryUiModel, private val listener: StoryItemListener) : Item {
        override val id: String = "add_highlight"
        override val type: Int = TYPE_ADD_HIGHLIGHT
        override val storyPage: StoryPageUiModel? = null
        override fun bindViewHolder(viewHolder: ViewHolder) {
            viewHolder.bind(listener, null, story)
        }
    }

    /**
     * The id comes from the page, so a featured row and a highlight row for the same page share an
     * id but still differ by type.
     */
    class FeaturedStoryItem(override val storyPage: StoryPageUiModel,
                            private val listener: StoryItemListener) : Item {
        override val id: String = storyPage.id
        override val type: Int = TYPE_FEATURED_STORY

        override fun bindViewHolder(viewHolder: ViewHolder) {
            viewHolder.bind(listener, storyPage, null)
        }
    }

    class BusinessStoryItem(override val storyPage: StoryPageUiModel,
                            private val listener: StoryItemListener) : Item {
        override val id: String = storyPage.id
        override val type: Int = TYPE_BUSINESS_STORY

        override fun bindViewHolder(viewHolder: ViewHolder) {
            viewHolder.bind(listener, storyPage, null)
        }
    }

    class HighlightItem(override val storyPage: StoryPageUiModel,
                        private val listener: StoryItemListener) : Item {
        override val id: String = storyPage.id
        override val type: Int = TYPE_HIGHLIGHT
        override fun bindViewHolder(viewHolder: ViewHolder) {
            viewHolder.bind(listener, storyPage, null)
        }
    }

    /**
     * Carries both the page and its story, and is the only item that passes both to bind.
     */
    class AddToHighlightItem(override val storyPage: StoryPageUiModel,
                             private val story: StoryUiModel,
                             private val listener: StoryItemListener) : Item {
        override val id: String = storyPage.id
        override val type: Int = TYPE_ADD_TO_HIGHLIGHT
        override fun bindViewHolder(viewHolder: ViewHolder) {
            viewHolder.bind(listener, storyPage, story)
        }
    }

    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val inflater by inflaterLazy
    /**
     * Positions in this list are the adapter positions; each change below is paired with a notify
     * call on the same range.
     */
    private val items: ArrayList<Item> = arrayListOf()

    /**
     * The default bind does nothing, which DividerViewHolder relies on because a divider has no
     * data.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel? = null, story: StoryUiModel? = null) {
            //No Impl
        }
    }

    private class DividerViewHolder(view: View) : ViewHolder(view)
    private class AddStoryViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        override fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel?, story: StoryUiModel?) {
            // The listener is bound under the layout's viewModel variable, so the layout's click
            // bindings call the StoryItemListener directly.
            binding.setVariable(BR.viewModel, listener)
            binding.executePendingBindings()
        }
    }

    private class AddHighlightViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        override fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel?, story: StoryUiModel?) {
            binding.setVariable(BR.viewModel, listener)
            binding.setVariable(BR.story, story)
            binding.executePendingBindings()
        }
    }

    private class AddToHighlightViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        override fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel?, story: StoryUiModel?) {
            binding.setVariable(BR.viewModel, listener)
            binding.setVariable(BR.storyPage, storyPage)
            binding.setVariable(BR.story, story)
            binding.executePendingBindings()
        }
    }

    private class BusinessStoryViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        /**
         * findViewById runs once on the first bind and is cached, because a holder keeps the same
         * root view for its whole life.
         */
        private val flStoryLogoLazy = lazy { binding.root.findViewById<FrameLayout>(R.id.fl_story_logo) }
        private val flStoryLogo by flStoryLogoLazy

        override fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel?, story: StoryUiModel?) {
            binding.setVariable(BR.viewModel, listener)
            binding.setVariable(BR.storyPage, storyPage)
            binding.executePendingBindings()
            // The click listener is replaced on every bind so it captures the page of the current
            // row. The callback runs only after the full down-up scale, about 200 ms later.
            flStoryLogo.setOnClickListener {
                if (storyPage == null) return@setOnClickListener
                flStoryLogo.playScaleAnimation {
                    listener.onStoryClick(storyPage)
                }
            }
        }
    }

    private class FeaturedStoryViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        private val flStoryLogoLazy = lazy { binding.root.findViewById<FrameLayout>(R.id.fl_story_logo) }
        private val flStoryLogo by flStoryLogoLazy

        override fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel?, story: StoryUiModel?) {
            binding.setVariable(BR.viewModel, listener)
            binding.setVariable(BR.storyPage, storyPage)
            binding.executePendingBindings()
            flStoryLogo.setOnClickListener {
                if (storyPage == null) return@setOnClickListener
                flStoryLogo.playScaleAnimation {
                    listener.onStoryClick(storyPage)
                }
            }
        }
    }

    private class HighlightViewHolder(private val binding: ViewDataBinding) : ViewHolder(binding.root) {
        private val flHighlightLogoLazy = lazy { binding.root.findViewById<FrameLayout>(R.id.fl_highlight_logo) }
        private val flHighlightLogo by flHighlightLogoLazy
        /**
         * Created on the thread that builds the holder, normally the main thread, and used only to
         * post the delayed long-press callback.
         */
        private val handler = Handler()
        /**
         * Written on ACTION_DOWN and compared on ACTION_UP to tell a tap from a long press.
         */
        private var pressStartTime = 0L

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(listener: StoryItemListener, storyPage: StoryPageUiModel?, story: StoryUiModel?) {
            binding.setVariable(BR.viewModel, listener)
            binding.setVariable(BR.storyPage, storyPage)
            binding.executePendingBindings()

            // Down scales the logo to 0.9 and schedules onHighlightLongClick after the long-press
            // timeout. Up scales it back and, if released sooner, fires onHighlightClick and drops
            // the pending long press. For example, with a 500 ms timeout, a release at 300 ms is a
            // click, while at 600 ms the posted long click has already run and no click follows.
            flHighlightLogo.setOnTouchListener { _, event ->
                if (storyPage == null) return@setOnTouchListener false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressStartTime = System.currentTimeMillis()

                        flHighlightLogo.playScaleAnimation(mode = ScaleMode.SCALE_DOWN)

                        handler.postDelayed({
                            listener.onHighlightLongClick(storyPage)
                        }, ViewConfiguration.getLongPressTimeout().toLong())

                        // Returning true for the down event claims the gesture, so the later up
                        // and cancel events are delivered to this listener.
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        flHighlightLogo.playScaleAnimation(mode = ScaleMode.SCALE_UP)

                        if (System.currentTimeMillis() - pressStartTime < ViewConfiguration.getLongPressTimeout()) {
                            listener.onHighlightClick(storyPage)
                            handler.removeCallbacksAndMessages(null)
                        }

                        true
                    }

                    // Cancel arrives, for example, when a scrolling parent takes over the gesture;
                    // it restores the scale and drops the pending long press without reporting a
                    // click.
                    MotionEvent.ACTION_CANCEL -> {
                        flHighlightLogo.playScaleAnimation(mode = ScaleMode.SCALE_UP)

                        handler.removeCallbacksAndMessages(null)

                        true
                    }

                    else -> false
                }
            }

            // Reached when performClick is called directly, as accessibility services do, since
            // that path does not pass through the touch listener.
            flHighlightLogo.setOnClickListener {
                if (storyPage == null) return@setOnClickListener
                flHighlightLogo.playScaleAnimation {
                    listener.onHighlightClick(storyPage)
                }
            }

            flHighlightLogo.setOnLongClickListener {
                if (storyPage == null) return@setOnLongClickListener false
                // Only scales down, so the logo stays at 0.9 after onHighlightLongClick until a
                // later scale-up.
                flHighlightLogo.playScaleAnimation(ScaleMode.SCALE_DOWN) {
                    listener.onHighlightLongClick(storyPage)
                }
                return@setOnLongClickListener true
            }
        }
    }

    fun addAll(newItems: List<Item>) {
        // New rows go at the end: with 3 rows, adding 2 inserts at positions 3 and 4.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun clear() {
        items.clear()
        // A full refresh, since every position is gone.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Holds references to both lists, so the old list must not change until calculateDiff has
     * finished.
     */
    private class ItemDiffCallback(val oldItems: List<Item>, val newItems: List<Item>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both id and type must match, so a page that moves from business to highlight counts
            // as a removal plus an insertion, not a change.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id &&
                    oldItems[oldItemPosition].type == newItems[newItemPosition].type
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // The casts hold because DiffUtil asks about contents only for pairs that
            // areItemsTheSame accepted, which requires equal types. Page rows compare their pages
            // with equals, and fixed rows always count as unchanged.
            return when (oldItem.type) {
                TYPE_HIGHLIGHT -> (oldItem as HighlightItem).storyPage == (newItem as HighlightItem).storyPage
                TYPE_ADD_TO_HIGHLIGHT -> (oldItem as AddToHighlightItem).storyPage == (newItem as AddToHighlightItem).storyPage
                TYPE_FEATURED_STORY -> (oldItem as FeaturedStoryItem).storyPage == (newItem as FeaturedStoryItem).storyPage
                TYPE_BUSINESS_STORY -> (oldItem as BusinessStoryItem).storyPage == (newItem as BusinessStoryItem).storyPage
                else -> true
            }
        }
    }

    override fun onItemsInserted(newItems: Collection<Item>, positionStart: Int) {
        notifyItemRangeInserted(positionStart, newItems.size)
        // Inserts at positionStart, shifting later rows up by newItems.size.
        items.addAll(positionStart, newItems)
    }

    override fun onItemsRemoved(positionStart: Int, itemCount: Int) {
        // subList's end is exclusive, so positionStart 2 with itemCount 3 removes positions 2, 3
        // and 4 in place.
        items.subList(positionStart, positionStart + itemCount).clear()
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemsReplaced(newItems: MutableList<out Item>) {
        // The diff is computed while items still holds the old rows; clearing first would empty
        // the old list that ItemDiffCallback reads.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(items, newItems))
        result.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    /**
     * This adapter shows no error or loading state, so these BindableAdapter callbacks do nothing.
     */
    override fun showError() {
        //No Impl
    }

    override fun showLoading() {
        //No Impl
    }

    override fun hideLoading() {
        //No Impl
    }

    /**
     * Matches by id only, whatever the type, and removes just the first match. If a page appears
     * in two rows, only the earlier one goes, and an unknown page changes nothing.
     */
    fun remove(storyPage: StoryPageUiModel) {
        var indexToRemove = -1

        for ((index, item) in items.withIndex()) {
            if (item.id == storyPage.id) {
                indexToRemove = index
                break
            }
        }

        if (indexToRemove > -1) {
            items.removeAt(indexToRemove)
            notifyItemRemoved(indexToRemove)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item decides which of listener, page and story reach the holder.
        items[position].bindViewHolder(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The else branch covers TYPE_HIGHLIGHT and any unlisted type value. The divider is
        // inflated without data binding because its holder binds nothing.
        when (viewType) {
            TYPE_ADD_STORY -> {
                val binding = DataBindingUtil
                        .inflate<ViewDataBinding>(inflater, R.layout.story_add_item, parent, false)
                return AddStoryViewHolder(binding)
            }
            TYPE_DIVIDER -> {
                return DividerViewHolder(inflater.inflate(R.layout.story_divider_item, parent, false))
            }
            TYPE_BUSINESS_STORY -> {
                val binding = DataBindingUtil
                        .inflate<ViewDataBinding>(inflater, R.layout.story_business_story_item, parent, false)
                return BusinessStoryViewHolder(binding)
            }
            TYPE_ADD_HIGHLIGHT -> {
                val binding = DataBindingUtil
                        .inflate<ViewDataBinding>(inflater, R.layout.story_add_highlight_item, parent, false)
                return AddHighlightViewHolder(binding)
            }
            TYPE_ADD_TO_HIGHLIGHT -> {
                val binding = DataBindingUtil
                        .inflate<ViewDataBinding>(inflater, R.layout.story_add_to_highlight_item, parent, false)
                return AddToHighlightViewHolder(binding)
            }
            TYPE_FEATURED_STORY -> {
                val binding = DataBindingUtil
                        .inflate<ViewDataBinding>(inflater, R.layout.story_featured_story_item, parent, false)
                return FeaturedStoryViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil
                        .inflate<ViewDataBinding>(inflater, R.layout.story_highlight_item, parent, false)
                return HighlightViewHolder(binding)
            }
        }
    }

    /**
     * Values must stay distinct because they select the holder class and take part in DiffUtil
     * identity.
     */
    companion object {
        const val TYPE_ADD_STORY = 0
        const val TYPE_DIVIDER = 1
        const val TYPE_BUSINESS_STORY = 2
        const val TYPE_HIGHLIGHT = 3
        const val TYPE_ADD_HIGHLIGHT = 4
        const val TYPE_ADD_TO_HIGHLIGHT = 5
        const val TYPE_FEATURED_STORY = 6
    }
}


/**
 * Generic animation for pressing this layout by scaling it down and up.
 */
internal fun FrameLayout.playScaleAnimation(
    mode: ScaleMode = ScaleMode.BOTH,
    onEnd: (() -> Unit)? = null
) {
    val layout = this
    val scaleMode = mode
    // Holds zero, one or two scale steps: SCALE_DOWN adds only the shrink to 0.9, SCALE_UP only
    // the return to 1, and BOTH adds both in that order.
    val animators = mutableListOf<Animator>()
    if (scaleMode == ScaleMode.SCALE_DOWN || scaleMode == ScaleMode.BOTH)
        animators.add(
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(layout, View.SCALE_X, 0.9f),
                    ObjectAnimator.ofFloat(layout, View.SCALE_Y, 0.9f)
                )
            }
        )
    if (scaleMode == ScaleMode.SCALE_UP || scaleMode == ScaleMode.BOTH)
        animators.add(
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(layout, View.SCALE_X, 1f),
                    ObjectAnimator.ofFloat(layout, View.SCALE_Y, 1f)
                )
            }
        )

    val set = AnimatorSet().apply {
        playSequentially(
            animators.toList()
        )
        interpolator = LinearInterpolator()
        // An AnimatorSet's duration and interpolator are applied to each child, so BOTH takes 100
        // ms plus 100 ms, 200 ms in all, and a single mode takes 100 ms.
        duration = 100

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Android calls onAnimationEnd after onAnimationCancel as well, so onEnd runs even
                // when the animation is cancelled.
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }
    set.start()
}
