/*
 * Supplies one tab of a user's activity list on the profile. The subclass names the activity type,
 * and a UserActivityDataFetcher built with that type fills the shared list, scroll position and
 * no-item flag. A caller runs init to start loading, then uses fetchData for further pages and the
 * refresh listener for pull-to-refresh.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.ui.profile.model.ProfileModel
import ir.telraro.dunro.ui.profile.view.UserActivityUiModel

abstract class BaseUserActivityPageHandler(private val userId: Int, private val compositeDisposable: CompositeDisposable, private val profileModel: ProfileModel) : UserActivityPageHandler {
    /**
     * The fetcher is built lazily on first use by init, fetchData or a refresh, so the subclass's
     * type is read after construction rather than while the base class is being built.
     */
    private val dataFetcherLazy = lazy { UserActivityDataFetcher(this, compositeDisposable, profileModel, userId, type) }
    abstract val type: String
    private val dataFetcher by dataFetcherLazy
    override val scrollPosition: ObservableInt = ObservableInt()
    override val fetchData: () -> Unit = { dataFetcher.fetchData({}, {}) }
    override val showNoItem: ObservableBoolean = ObservableBoolean(false)
    override val list: ObservableCollection<UserActivityUiModel> = ObservableCollection()
    override fun init() {
        dataFetcher.start()
    }

    override val showRefreshing: ObservableBoolean = ObservableBoolean()
    override val refreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        showRefreshing.set(true)
        showRefreshing.set(false)
        dataFetcher.refresh()
    }

    override fun removeItem(id: String) {

    }
}
