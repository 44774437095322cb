/*
 * Loads a user's activities of one type page by page into the handler's shared list. Each request
 * asks for items after the last loaded activity's id. The response is turned into UI items on the
 * io scheduler, then applied on the main thread. A generation counter makes responses from before
 * a refresh get ignored. Call start or refresh to show the loading item.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.ui.profile.model.ProfileModel
import ir.telraro.dunro.ui.profile.view.UserActivityUiModel

class UserActivityDataFetcher(
    private val pageHandler: UserActivityPageHandler,
    private val compositeDisposable: CompositeDisposable,
    private val profileModel: ProfileModel,
    private val userId: Int,
    private val type: String
) {
    /**
     * Set when a page comes back empty; stops further fetches and loading items until refresh.
     */
    private var isLastPage = false

    /**
     * Captured by each request and compared on return; marked volatile because the map step reads
     * it on an io thread.
     */
    @Volatile
    private var generation = 0

    private fun addLoadingItem() {
        if (!isLastPage)
            pageHandler.list.addLoading()
    }

    /**
     * Returns at once after the last page. When the list is empty, no cursor id is sent.
     */
    fun fetchData(onSuccess: (list: List<UserActivityUiModel>) -> Unit, onError: (e: Throwable) -> Unit) {
        if (isLastPage) return

        val requestGeneration = generation
        compositeDisposable.add(
            profileModel
                .getUserActivities(
                    userId,
                    if (pageHandler.list.isEmpty()) "" else pageHandler.list.last().userActivity?.id,
                    type
                )
                .subscribeOn(Schedulers.io())
                .map { pair ->
                    if (pair.first.isEmpty()) {
                        // Marks the end only if no refresh happened while this request ran.
                        if (requestGeneration == generation) isLastPage = true
                        return@map listOf<UserActivityUiModel>()
                    } else {

                        val activityList = ArrayList<UserActivityUiModel>()

                        // The first page starts with a header item showing the activity counts
                        if (pageHandler.list.isEmpty()) {
                            // A first page with 3 activities yields 4 items: this count header
                            // plus the 3 activities.
                            activityList.add(
                                UserActivityUiModel(
                                    type = UserActivityUiModel.Type.COUNT,
                                    countString = pageHandler.getCountString(pair.second)
                                )
                            )
                        }

                        pair
                            .first
                            .forEach {
                                val item = UserActivityUiModel(type = UserActivityUiModel.Type.USER_ACTIVITY,
                                    userActivity = it)
                                activityList.add(item)
                            }

                        return@map activityList
                    }

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (requestGeneration != generation) return@subscribe

                    // Drops the trailing loading item before new items are appended.
                    pageHandler.list.removeLoading()

                    // An empty first page shows the empty state and skips the loading item and
                    // onSuccess.
                    if (pageHandler.list.isEmpty() && list.isEmpty()) {
                        pageHandler.showNoItem.set(true)
                        return@subscribe
                    }

                    val emptyList = pageHandler.list.isEmpty()
                    pageHandler.list.addAll(list)
                    // Scrolls to the top only when this was the first page.
                    if (emptyList) pageHandler.scrollPosition.set(0)

                    // Shows the loading item again unless this response marked the last page.
                    addLoadingItem()
                    onSuccess(list)
                }, { e ->
                    e.printStackTrace()
                    // Stale errors are ignored; current ones put a retry item in the list.
                    if (requestGeneration != generation) return@subscribe
                    pageHandler.list.showRetry()
                    onError(e)
                })
        )

    }

    /**
     * Bumping the generation first makes in-flight responses be dropped; this only resets and
     * shows loading, it does not fetch.
     */
    fun refresh() {
        generation++
        isLastPage = false
        pageHandler.list.clear()
        start()
    }

    /**
     * Only adds the loading item; fetching is triggered elsewhere.
     */
    fun start() {
        addLoadingItem()
    }
}
