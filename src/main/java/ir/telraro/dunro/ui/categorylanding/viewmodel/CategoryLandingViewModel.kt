/*
 * Drives a paged category feed and its story row. fetchData looks up the last feed location,
 * falling back to an empty location on error, then loads one page for the category and appends it
 * to items on the main thread. isLoading and noMoreData decide whether onEndOfThePageReached may
 * request the next page. After page 1 arrives, the story view model is asked for stories, and a
 * STORY placeholder row is added at the top or removed. Comment callbacks remove deleted comments
 * and pass dialogs, snackbars and navigation on to the inherited sources.
 */
package ir.telraro.dunro.ui.categorylanding.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.SidewalkAddCommentView
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.ui.categorylanding.model.CategoryLandingModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import ir.telraro.dunro.util.ScrollToParams

class CategoryLandingViewModel(
    private val context: Context,
    private val disposables: CompositeDisposable,
    private val model: CategoryLandingModel,
    private val params: CategoryLandingViewModelParams,
    val storyViewModel: StoryViewModel
) :
    DunroViewModel(disposables), CommentItemViewModel.Listener {

    /**
     * Set when a reply view is requested, and reset to null by the first callback handed to
     * getReplyParams.
     */
    val sendReplyParams =
        ObservableField<SidewalkAddCommentView.ReplyModeParams>()

    val title = ObservableField<String>(params.categoryTitle)
    val scrollPosition =
        ObservableField<ScrollToParams>()

    /**
     * Holds the feed rows, a loading marker while a page is being fetched, and a STORY placeholder
     * at index 0 when stories exist.
     */
    val items = ObservableCollection<StandardSidewalkItemModel>()
    val snackbarParams = ObservableField<CustomSnackbar.SnackBarParams>()

    // The last page that loaded; 0 until the first page arrives.
    private var pageNumber = 0

    /**
     * Becomes true when a page comes back empty, which stops onEndOfThePageReached from asking for
     * more.
     */
    private var noMoreData = false
    /**
     * Stays true from subscription until the chain ends, whether it succeeds or fails, so
     * overlapping fetchData calls return at once.
     */
    private var isLoading = false

    /**
     * The story view model is disposed along with this one, before the base dispose runs.
     */
    override fun dispose() {
        storyViewModel.dispose()
        super.dispose()
    }

    private fun updateStoryPlacement() {
        // Returns the index of the first STORY row, or -1. On an empty list, 0..-1 is an empty
        // range, so it gives -1.
        fun findStoryPosition(): Int {
            var storyPosition = -1
            for (i: Int in 0..items.size - 1) {
                if (items[i].type == SidewalkType.STORY) {
                    storyPosition = i
                    break
                }
            }
            return storyPosition
        }
        // With no stories, an existing placeholder is removed. With stories, a placeholder is
        // inserted only when none is present, after the scroll position is reset to 0.
        storyViewModel.fetchStories { storyCollection ->
            val index = findStoryPosition()
            if (storyCollection.isEmpty()) {
                if (index > -1) {
                    items.removeAt(index)
                }
            } else {
                if (index <= -1) {
                    scrollPosition.set(
                        ScrollToParams(
                            0,
                            0
                        )
                    )
                    items.add(
                        0,
                        StandardSidewalkItemModel(
                            type = SidewalkType.STORY
                        )
                    )
                }
            }
        }
    }

    fun close() {
        actionSource.onNext(Action.FINISH)
    }

    fun fetchData(page: Int) {
        if (isLoading) return

        disposables.add(
            model.getLastFeedLocation().doOnSubscribe {
                isLoading = true
                items.addLoading()
            }.onErrorReturn(ErrorLocationFallback)
                .flatMap {
                    // If the location lookup failed, this receives the empty fallback location,
                    // and the page request still runs.
                    return@flatMap model.getCategoryLandingData(
                        page,
                        params.categoryId,
                        it
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .subscribe(Consumer {
                    // An empty title from the server keeps the current one, which starts as
                    // params.categoryTitle.
                    if (it.categoryTitle.isNotEmpty()) {
                        title.set(it.categoryTitle)
                    }
                    items.removeLoading()
                    // Updated only on success, so a failed page is requested again rather than
                    // skipped.
                    pageNumber = page
                    // For example, if page 3 returns no items, scrolling stops loading further
                    // pages.
                    noMoreData = it.items.isEmpty()
                    items.addAll(it.items)

                    // Stories are placed only after the first page, so the placeholder goes above
                    // that page's rows.
                    if (page == 1) {
                        updateStoryPlacement()
                    }
                }, FetchErrorHandler(page))
        )
    }

    override fun navigationRequest(navigationRequest: NavigationModel) {
        navigationSource.onNext(navigationRequest)
    }

    override fun onCommentModified(
        viewModel: CommentItemViewModel,
        type: CommentItemViewModel.Listener.ModificationType
    ) {
        when (type) {
            CommentItemViewModel.Listener.ModificationType.DELETE -> {

                // Rows are matched by comment id. If there is no match, indexOfFirst gives -1 and
                // nothing is removed.
                val index = items.indexOfFirst { viewModel.comment.id == it.comment.id }

                if (index < 0) {
                    return
                }

                items.removeAt(index)

            }
        }
    }

    fun onEndOfThePageReached() {
        if (isLoading || noMoreData) return
        // The page number advances only once a page has loaded, so a failed page is requested
        // again on the next scroll or through the snackbar retry.
        fetchData(pageNumber + 1)
    }

    override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
        dialogSource.onNext(
                DialogStylizer.Params(
                    title, message,
                    cancelButtonText = "لغو",
                    okButtonText = "تایید",
                    okButtonAction = action
                )
            )
    }

    override fun showError(snackBarError: CustomSnackbar.CustomSnackbarError) {
        snackbarSource.onNext(snackBarError.toSnackbarParams(context))
    }

    override fun showReplyView(viewModel: CommentItemViewModel) {
        sendReplyParams.set(viewModel.getReplyParams(
                { sendReplyParams.set(null) },
                {},
            false
            )
        )
    }

    override fun showSuccess(snackBarParams: CustomSnackbar.SnackBarParams) {
        snackbarSource.onNext(snackBarParams)
    }

    /**
     * Maps any error to a default StandardSidewalkLocationModel, so a failed location lookup never
     * ends the fetch chain.
     */
    private object ErrorLocationFallback : Function<Throwable, StandardSidewalkLocationModel> {
        override fun apply(t: Throwable): StandardSidewalkLocationModel {
            return StandardSidewalkLocationModel()
        }
    }

    /**
     * Keeps the page that failed, so a retry reloads that same page. It reports through
     * snackbarParams rather than snackbarSource.
     */
    private inner class FetchErrorHandler(private val page: Int) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            items.removeLoading()
            snackbarParams.set(
                CustomSnackbar.CustomSnackbarError(e = t, listener = RetryClickListener())
                    .toSnackbarParams(context)
            )
        }

        private inner class RetryClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                // The retry is ignored if another load is still in progress, because fetchData
                // returns early while isLoading is set.
                fetchData(page)
            }

        }

    }

}
