/*
 * Feeds a RecyclerView with a mixed list of sidewalk sections such as reviews, business bundles,
 * stories, user bundles, discounts, neighborhoods, blog posts, guilds and a business-owner card.
 * Each StandardSidewalkItemModel's type ordinal picks the layout and view holder. A
 * BindableAdapter caller drives the adapter through the insert, remove, replace, clear and loading
 * callbacks, which change the shared items list and send the matching RecyclerView notifications.
 * On bind, most rows get a new view model built from the row's data and the constructor
 * dependencies, and it is set as the binding's viewModel variable. Whether a row shows its divider
 * depends on the row after it, so changes also refresh the row just before them.
 */
package ir.telraro.dunro.ui.sidewalk.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.helper.LoadingItemViewModel
import ir.telraro.dunro.helper.RecyclerViewLoadMoreViewHolder
import ir.telraro.dunro.helper.observablelistadapter.BindableAdapter
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.BusinessBundleViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBlogPostBundleViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkBusinessOwnerViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkGuildsViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkMenuBundleViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkNeighbourhoodBundleViewModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.SidewalkUserBundleViewModel
import ir.telraro.dunro.ui.story.view.StoryAdapter
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.SpaceItemDecoration

/**
 * The constructor values are passed to the per-row view models on every bind.
 * businessBundleSpanCount goes only to business bundles. onNeighborhoodSelected goes only to the
 * neighborhoods row. claimBusiness and userId go only to the business-owner row.
 */
class SidewalkItemAdapter(
    private val activity: Activity,
    private val commentItemViewModelFactory: SidewalkCommentItemViewModelFactory,
    private val piwikTrackCategory: PiwikTrackCategory,
    private val storyViewModel: StoryViewModel,
    private val destinationHandler: DestinationHandler,
    private val businessBundleSpanCount: Int = 2,
    private val onNeighborhoodSelected: ((Int) -> Unit)? = null,
    private val claimBusiness: (() -> Unit)? = null,
    private val userId: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<StandardSidewalkItemModel> {

    /**
     * Lazy so the inflater is only fetched from the activity when the first view holder is
     * created.
     */
    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(activity)
    }

    /**
     * Backing list for all rows, including the synthetic PLACEHOLDER and LOADING rows. Every
     * change made through this class is followed by a notify call. Code that edits the list
     * directly must send its own notifications.
     */
    var items: MutableList<StandardSidewalkItemModel> = mutableListOf()
    /**
     * Shared by every loading row this adapter creates. It receives the adapter itself.
     */
    private val loadingItemViewModel = LoadingItemViewModel(this)

    /**
     * Appends the skeleton row only if none is present, so repeated calls leave at most one
     * PLACEHOLDER. It is always added at the end.
     */
    private fun addPlaceholder() {
        if (items.none { it.type == SidewalkType.PLACEHOLDER }) {
            items.add(StandardSidewalkItemModel(type = SidewalkType.PLACEHOLDER))
            notifyItemInserted(items.lastIndex)
        }
    }

    /**
     * Removes the last item and relies on the placeholder being at the end, where addPlaceholder
     * puts it. After removeAt, items.size equals the old last index, so that is the position
     * reported as removed.
     */
    private fun removePlaceholder() {
        if (items.any { it.type == SidewalkType.PLACEHOLDER }) {
            items.removeAt(items.lastIndex)
            notifyItemRemoved(items.size)
        }
    }

    /**
     * Drops every row, including any placeholder or loading row, and redraws the whole list.
     */
    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back by comparing against
     * the same ordinals.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    /**
     * A placeholder takes priority over a loading row. As in removePlaceholder, the LOADING row is
     * assumed to be the last item, which is where showLoading appends it. If neither row exists,
     * nothing changes.
     */
    override fun hideLoading() {
        if (items.any { it.type == SidewalkType.PLACEHOLDER }) {
            removePlaceholder()
        } else if (items.any { it.type == SidewalkType.LOADING }) {
            items.removeAt(items.lastIndex)
            notifyItemRemoved(items.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only some layouts contain a divider view, so the lookup may find nothing. The safe calls
        // below then do nothing.
        val divider = holder.itemView.findViewById<View>(R.id.divider)


        //divider
        if (items.lastIndex != position &&
            items[position + 1].type != SidewalkType.LOADING &&
            items[position].type != items[position + 1].type
        ) {
            divider?.visibility = View.VISIBLE
        } else {
            divider?.visibility = View.GONE
        }


        if (holder is CommentItemViewHolder) {
            // The factory turns the raw row model into a comment view model.
            holder.bind(commentItemViewModelFactory.create(items[position]))
        } else if (holder is RecyclerViewLoadMoreViewHolder) {
            holder.onBind()
        } else if (holder is BusinessBundleViewHolder) {
            val model = items[position]
            // A new view model is built on every bind. Rebinding a recycled holder therefore
            // always reflects the current row, not state left from an earlier one.
            holder.bind(
                BusinessBundleViewModel(
                    title = model.title,
                    activity = activity,
                    businessBundle = model.businessBundle,
                    spanCount = businessBundleSpanCount,
                    sidewalkType = model.type,
                    piwikTrackCategory = piwikTrackCategory
                )
            )
        } else if (holder is NoneItemViewHolder) {
            // nothing

        } else if (holder is SidewalkHeaderViewHolder) {
            holder.bind(items[position].title)

        } else if (holder is SidewalkPlaceHolderViewHolder) {
            // do nothing

        } else if (holder is StoryViewHolder) {
            // Every story row binds the same shared StoryViewModel passed to the adapter, not data
            // from the row model.
            holder.bind(storyViewModel)

        } else if (holder is UserBundleViewHolder) {
            val model = items[position]

            holder.bind(
                viewModel = SidewalkUserBundleViewModel(
                    activity = activity,
                    title = model.title,
                    items = model.userBundle,
                    piwikTrackCategory = piwikTrackCategory
                )
            )
        } else if (holder is MenuBundleViewHolder) {
            val model = items[position]

            holder.bind(
                SidewalkMenuBundleViewModel(
                    activity = activity,
                    title = model.title,
                    items = model.discounts,
                    piwikTrackCategory = piwikTrackCategory
                )
            )
        } else if (holder is NeighborhoodsViewHolder) {
            val model = items[position]

            // Unlike most sections, this view model gets the selection callback instead of the
            // tracking category.
            holder.bind(
                SidewalkNeighbourhoodBundleViewModel(
                    activity = activity,
                    title = model.title,
                    items = model.popularNeighborhoods,
                    onNeighborhoodSelected = onNeighborhoodSelected
                )
            )
        } else if (holder is BlogPostsViewHolder) {
            val model = items[position]

            holder.bind(
                SidewalkBlogPostBundleViewModel(
                    activity = activity,
                    title = model.title,
                    items = model.blogPosts,
                    piwikTrackCategory = piwikTrackCategory
                )
            )
        } else if (holder is GuildsViewHolder) {
            val model = items[position]

            holder.bind(
                SidewalkGuildsViewModel(
                    activity = activity,
                    destinationHandler = destinationHandler,
                    title = model.title,
                    items = model.guilds,
                    piwikTrackCategory = piwikTrackCategory
                )
            )
        } else if (holder is BusinessOwnerViewHolder){
            val model = items[position]

            // claimBusiness and userId are passed through as they are and may be null.
            holder.bind(SidewalkBusinessOwnerViewModel(
                activity = activity,
                data = model.businessOwner,
                claim = claimBusiness,
                piwikTrackCategory = piwikTrackCategory,
                userId = userId
            ))
        }
    }

    /**
     * Each branch inflates a section layout and wraps it in its holder. Data-bound layouts use
     * DataBindingUtil so the holder can set variables. Any view type not listed, including one
     * whose holder branch in onBindViewHolder is missing, falls through to the empty
     * NoneItemViewHolder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == SidewalkType.REVIEW.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.comment_item,
                    parent,
                    false
                )
                CommentItemViewHolder(binding)
            }
            viewType == SidewalkType.REVIEWS.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_review_header_item,
                    parent,
                    false
                )
                SidewalkHeaderViewHolder(binding)
            }
            viewType == SidewalkType.LOADING.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.recyclreview_loading_retry_view_databinding,
                    parent,
                    false
                )
                RecyclerViewLoadMoreViewHolder(binding, loadingItemViewModel)
            }
            // Three business types share one layout and holder. BusinessBundleViewModel receives
            // the row's type to tell them apart.
            viewType == SidewalkType.TRENDING_BUSINESSES.ordinal ||
                    viewType == SidewalkType.SPECIAL_BUSINESSES.ordinal ||
                    viewType == SidewalkType.NEW_BUSINESSES.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_business_bundle_item,
                    parent,
                    false
                )
                BusinessBundleViewHolder(binding)
            }
            viewType == SidewalkType.PLACEHOLDER.ordinal -> {
                // Plain inflation because the placeholder holder only animates its views and never
                // binds data.
                val binding = layoutInflater.inflate(
                    R.layout.sidewalk_placeholder_item,
                    parent,
                    false
                )
                SidewalkPlaceHolderViewHolder(binding)
            }
            viewType == SidewalkType.STORY.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.story_stories_list_item,
                    parent,
                    false
                )
                StoryViewHolder(binding)
            }
            viewType == SidewalkType.USERS_BUNDLE.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_users_bundle_item,
                    parent,
                    false
                )

                UserBundleViewHolder(binding)
            }
            viewType == SidewalkType.DISCOUNTS.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_menus_bundle_item,
                    parent,
                    false
                )
                MenuBundleViewHolder(binding)

            }
            viewType == SidewalkType.POPULAR_NEIGHBORHOODS.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_neighbourhoods_item,
                    parent,
                    false
                )

                NeighborhoodsViewHolder(binding)
            }
            viewType == SidewalkType.BLOG_POSTS.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_blog_posts_item,
                    parent,
                    false
                )

                BlogPostsViewHolder(binding)
            }

            viewType == SidewalkType.GUILDS.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_guilds_item,
                    parent,
                    false
                )

                GuildsViewHolder(binding)
            } viewType == SidewalkType.BUSINESS_OWNER.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.sidewalk_business_owner_item,
                    parent,
                    false
                )

                BusinessOwnerViewHolder(binding)
            }

            else -> {
                // Types without a dedicated layout get this row, and onBindViewHolder does nothing
                // for it.
                val binding = layoutInflater.inflate(
                    R.layout.sidewalk_none_item,
                    parent,
                    false
                )
                NoneItemViewHolder(binding)
            }
        }
    }

    override fun onItemsInserted(
        newItems: Collection<StandardSidewalkItemModel>,
        positionStart: Int
    ) {
        // An empty batch sends no notification and does not refresh the row before positionStart.
        if (newItems.isEmpty()) {
            return
        }

        // The first load redraws everything instead of sending a range insert at positionStart.
        if (items.isEmpty()) {
            items.addAll(newItems)
            notifyDataSetChanged()
        } else {
            items.addAll(positionStart, newItems)
            notifyItemRangeInserted(positionStart, newItems.size)

            // The row just before the inserted range has a new next row, so it is rebound to
            // recompute its divider. Inserting 3 rows at position 5 into 5 items notifies range 5
            // to 7 as inserted and rebinds row 4.
            if (positionStart != 0) {
                notifyItemChanged(positionStart - 1)
            }
        }
    }

    override fun onItemsRemoved(positionStart: Int, itemCount: Int) {
        // The subList view removes positions positionStart up to positionStart plus itemCount,
        // exclusive, from the backing list. For start 2 and count 3, rows 2, 3 and 4 are dropped.
        items.subList(positionStart, positionStart + itemCount).clear()
        notifyItemRangeRemoved(positionStart, itemCount)

        // The row before the removed range now has a different next row, so its divider is
        // refreshed.
        if (positionStart != 0) {
            notifyItemChanged(positionStart - 1)
        }
    }

    /**
     * Replaces the whole content, including any placeholder or loading row, with a full redraw.
     */
    override fun onItemsReplaced(newItems: MutableList<out StandardSidewalkItemModel>) {

        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun remove(viewModel: CommentItemViewModel, notifyDataSetChange: Boolean = false) {
        // Only REVIEW rows are matched, and only by comment id. Other fields of the view model are
        // ignored, and the first match wins.
        val index = items.indexOfFirst {
            it.type == SidewalkType.REVIEW && it.comment.id == viewModel.comment.id
        }

        // An unknown comment is ignored rather than reported.
        if (index == -1) {
            return
        }

        items.removeAt(index)
        // The caller chooses a full redraw. The default animates a single removal but does not
        // refresh the divider of the row above.
        if (notifyDataSetChange) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(index)
        }
    }

    override fun showError() {
    }

    override fun showLoading() {
        // An empty list gets the full skeleton placeholder. A non-empty list gets a small loading
        // row at the end.
        if (items.isEmpty()) {
            addPlaceholder()
        } else {
            // This check stops repeated calls from stacking a second loading row, or adding one
            // while the placeholder is shown.
            if (items.none { it.type == SidewalkType.LOADING || it.type == SidewalkType.PLACEHOLDER }) {
                items.add(StandardSidewalkItemModel(type = SidewalkType.LOADING))
                notifyItemInserted(items.lastIndex)
            }
        }
    }

    class CommentItemViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CommentItemViewModel) {
            binding.setVariable(BR.viewModel, model)
            binding.executePendingBindings()
        }
    }

    class StoryViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The id comes from the ir.telraro.android R class, not the ir.telraro one used elsewhere
         * in this adapter.
         */
        private val recyclerView: RecyclerView = itemView.findViewById(ir.telraro.android.R.id.rv_stories_list)

        fun bind(storyViewModel: StoryViewModel) {
            // The adapter check makes this setup run once per holder. Later binds skip it, so
            // decorations and scroll listeners are not added again when the holder is recycled.
            if (recyclerView.adapter == null) {
                recyclerView.addItemDecoration(SpaceItemDecoration(dpToPx(recyclerView.context, 14), 0))
                // The layout is horizontal with reverse layout set to true, so the list starts
                // from the opposite end.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, true)
                recyclerView.adapter = StoryAdapter(recyclerView.context)

                // Scroll deltas are forwarded to the view model passed on the first bind, and this
                // listener is never replaced.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        storyViewModel.onListScrolled(dx, dy)
                    }
                })
            }


            // The binding is updated on every bind, even when the setup above is skipped.
            binding.setVariable(BR.viewModel, storyViewModel)
            binding.executePendingBindings()
        }
    }

    class BusinessBundleViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: BusinessBundleViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class UserBundleViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SidewalkUserBundleViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class MenuBundleViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SidewalkMenuBundleViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class NeighborhoodsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SidewalkNeighbourhoodBundleViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class GuildsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SidewalkGuildsViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class BlogPostsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SidewalkBlogPostBundleViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class BusinessOwnerViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SidewalkBusinessOwnerViewModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    class NoneItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SidewalkHeaderViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            // Header rows bind only the row's title string, through the title variable rather than
            // viewModel.
            binding.setVariable(BR.title, title)
            binding.executePendingBindings()
        }
    }

    class SidewalkPlaceHolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The pulse starts once, when the holder is created, and keeps running while the holder is
         * reused. Binding never restarts it.
         */
        init {

            val animator = AnimatorSet().apply {
                val views = listOf<View>(
                    itemView.findViewById<RoundedImageView>(R.id.ivLogo),
                    itemView.findViewById<AppCompatImageView>(R.id.pointer),
                    itemView.findViewById<AppCompatImageView>(R.id.back),
                    itemView.findViewById<View>(R.id.tvBusinessTitle),
                    itemView.findViewById<View>(R.id.ivRatePlaceHolder),
                    itemView.findViewById<LinearLayout>(R.id.vgTextPlaceHolder),
                    itemView.findViewById<LinearLayout>(R.id.llStories)
                )


                // All listed skeleton views fade from fully opaque to 0.3 alpha and back together
                // over 1000 ms. The animation repeats without end.
                playTogether(
                    views.map { view ->
                        ObjectAnimator.ofFloat(view, "alpha", 1f, 0.3f, 1f)
                            .setDuration(1000)
                            .apply {
                                repeatCount = ObjectAnimator.INFINITE
                            }
                    }
                )
            }

            animator.start()
        }


    }
}
