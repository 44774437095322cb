/*
 * Drives a paged list of contribution items shown through a ContributionAdapter. It fetches pages
 * from ContributionModel and turns item clicks into dialog requests, which it publishes on
 * subjects for the view to observe. setupAdapter builds a fresh adapter and hands it getList,
 * which appends each page and stops paging once an empty page arrives. reset rewinds paging and
 * rebuilds the adapter. Item actions go through startNextAction, where the action model chooses
 * comment, rate or check-in, and results are written back with the adapter's updateItem. Every
 * subscription is added to the CompositeDisposable shared with the base class.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.content.Context

import androidx.databinding.Bindable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionItemModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.contribution.view.ContributionAdapter
import ir.telraro.dunro.ui.contribution.widget.ContributionLineItemDecoration
import ir.telraro.dunro.util.dpToPx

class ContributionViewModel(private val context: Context,
                            private val model: ContributionModel,
                            private val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    /**
     * Bindable, so swapping the adapter is how reset clears every loaded item from the bound view
     * in one step.
     */
    @Bindable
    var adapter: ContributionAdapter? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.adapter)
        }

    /**
     * Cleared each time getList subscribes to a page request.
     */
    @Bindable
    var enableRefreshingMode = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableRefreshingMode)
        }

    var onIntroMoreClicked = PublishSubject.create<String>()
    /**
     * First element runs the confirm path and second the cancel path, as built in confirmReject.
     */
    var openRejectConfirmDialog = PublishSubject.create<Pair<() -> Any, () -> Any>>()
    /**
     * The Boolean is the checkNextAction flag passed through from startNextAction or
     * openCongratDialog.
     */
    var openRateDialog = PublishSubject.create<Pair<StandardContributionItemModel, Boolean>>()
    var openCommentDialog = PublishSubject.create<Pair<StandardContributionItemModel, Boolean>>()
    var openCongratDialog = PublishSubject.create<Triple<StandardContributionItemModel, Int, StandardContributionLevelModel>>()
    var itemsClickEvents = ContributionItemViewModel.ClickEvents()

    /**
     * Next page number to request. It starts at 1 and only advances after a successful response
     * that arrived for the current adapter.
     */
    private var page = 1
    var hasMoreDataToLoad = true
        private set

    val decorator = ContributionLineItemDecoration(context, R.drawable.contribution_divider_line,
            dpToPx(context, 20), dpToPx(context, 24))

    /**
     * A swipe-to-refresh rebuilds the list from page 1 through reset.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { reset() }

    init {
        // Routes reject and next-action clicks from the items into this view model. Subscriptions
        // made in init live as long as the shared CompositeDisposable.
        compositeDisposable.add(itemsClickEvents.onRejectClicked.subscribe { (item, onConfirmRejectClicked, onCancelRejectClicked) ->
            confirmReject(item, onConfirmRejectClicked, onCancelRejectClicked)
        })

        compositeDisposable.add(itemsClickEvents.onNextActionClicked.subscribe {
            startNextAction(it.id, it.action, true)
        })
    }

    /**
     * Loads the page held in page into whichever adapter is current when the call starts.
     */
    val getList: () -> Unit = {
        val requestAdapter = adapter
        compositeDisposable.add(
                model.getContributionList(page)
                        .doOnSubscribe { enableRefreshingMode = false }
                        .subscribe({
                            // Drops stale responses. For example, if page 3 is in flight and a
                            // refresh sets page to 1 with a new adapter, the page 3 result is
                            // ignored, so it neither lands in the new list nor advances page.
                            if (requestAdapter !== adapter) return@subscribe

                            page++
                            adapter?.removeLoading()
                            adapter?.addItems(it.list)
                            // A non-empty page re-adds a loading row for the next fetch. An empty
                            // page ends paging for good until reset.
                            if (!it.list.isEmpty()) adapter?.addLoading()
                            else {
                                adapter?.removeLastDividerIfPossible()
                                adapter?.addEmptyListTextAndRemoveHeaderIfPossible()
                                hasMoreDataToLoad = false
                            }

                        }, {
                            // Errors also show only on the adapter that made the request.
                            if (requestAdapter === adapter) adapter?.showError()
                        }))
    }

    /**
     * Returns false while no adapter exists.
     */
    fun isAnyIncompleteStrongAction() = adapter?.isAnyIncompleteStrongAction() ?: false

    val user: User
        get() = model.getLoggedInUser()

    /**
     * On confirm, the item is rejected on the server and removed if that succeeds. If the call
     * fails, or the user cancels, the item's existing action is written back through updateItem.
     */
    private fun confirmReject(item: StandardContributionItemModel, onConfirmRejectClicked: () -> Unit,
                              onCancelRejectClicked: () -> Unit) {

        openRejectConfirmDialog.onNext(
                Pair<() -> Unit, () -> Unit>(
                        {
                            onConfirmRejectClicked.invoke()
                            compositeDisposable.add(model.contributionRejectItem(item.business.id)
                                    .subscribe({
                                        adapter?.removeItem(item)
                                    }, {
                                        adapter?.updateItem(item.id, item.action)
                                    }))
                        },
                        {
                            onCancelRejectClicked.invoke()
                            adapter?.updateItem(item.id, item.action)
                        }))
    }

    /**
     * After an item finishes, moves on to the next strong item following the given id. If there is
     * none and more pages remain, it adds a loading row instead.
     */
    fun loadMoreOrOpenNextItem(item: String) {
        val nextStrongItem = adapter?.findNextStrongItemAfterIfPossible(item)

        if (nextStrongItem != null) {
            startNextAction(nextStrongItem.id, nextStrongItem.action)
        } else if (hasMoreDataToLoad) {
            adapter?.addLoading()
        }
    }

    /**
     * The action model uses the score to decide between the congrat dialog and going straight to
     * comment or rate. Those direct paths pass checkNextAction as false. Unknown ids are ignored.
     */
    fun openCongratDialog(id: String, score: Int, level: StandardContributionLevelModel) {
        val item = adapter?.findItem(id)
        if (item != null) {
            item.action.openCongratOrDoNext(
                    score,
                    {
                        openCongratDialog.onNext((Triple(item, score, level)))
                    },
                    {
                        openComment(id, false)
                    },
                    {
                        openRate(id, false)
                    })
        }
    }

    fun updateItem(id: String, action: StandardContributionActionModel) {
        adapter?.updateItem(id, action)
    }

    /**
     * Does nothing if the id is not in the adapter. Otherwise it tracks the event with the
     * business uuid before publishing.
     */
    private fun openComment(id: String, checkNextAction: Boolean) {
        val item = adapter?.findItem(id)

        if (item != null) {
            sendTrack(PiwikTrackCategory.CONTRIBUTION,
                    PiwikTrackAction.CONTRIBUTION_COMMENT_BUSINESS,
                    label = item.business.uuid)
            openCommentDialog.onNext((Pair(item, checkNextAction)))
        }
    }

    private fun openRate(id: String, checkNextAction: Boolean) {
        val item = adapter?.findItem(id)

        if (item != null) {
            sendTrack(PiwikTrackCategory.CONTRIBUTION,
                    PiwikTrackAction.CONTRIBUTION_RATE_BUSINESS,
                    label = item.business.uuid)
            openRateDialog.onNext(Pair(item, checkNextAction))
        }
    }

    /**
     * checkNextAction defaults to false. The item click path in init passes true.
     */
    fun startNextAction(id: String, action: StandardContributionActionModel, checkNextAction: Boolean = false) {
        action.doNext(
                {
                    openComment(id, checkNextAction)
                },
                {
                    openRate(id, checkNextAction)
                },
                {
                    contributeToBusiness(id, action)
                })
    }

    /**
     * Sends a check-in action for the business. On success the item takes the action the server
     * returns, and on failure it reverts to the action passed in.
     */
    private fun contributeToBusiness(id: String, action: StandardContributionActionModel) {
        val item = adapter?.findItem(id)

        if (item != null) {
            sendTrack(PiwikTrackCategory.CONTRIBUTION,
                    PiwikTrackAction.CONTRIBUTION_CONTRIBUTE_TO_BUSINESS,
                    user.id,
                    1,
                    item.business.uuid)

            compositeDisposable.add(
                    model
                            .contributionSetAction(
                                    item.business.id,
                                    StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_CHECKIN)
                            .subscribe({
                                adapter?.updateItem(id, it)
                            }, {
                                adapter?.updateItem(id, action)
                            }))
        }
    }

    /**
     * page and hasMoreDataToLoad are reset before the new adapter is created, so its first getList
     * call requests page 1 with paging enabled.
     */
    fun reset() {
        page = 1
        hasMoreDataToLoad = true
        setupAdapter()
    }

    /**
     * Wires the shared click subjects into the new adapter before adding its initial loading row.
     */
    fun setupAdapter() {
        adapter = ContributionAdapter(context, user.id.toInt(), getList)
        adapter?.itemsClickEvents = itemsClickEvents
        adapter?.introMoreClicked = onIntroMoreClicked
        adapter?.addLoading()
    }
}
