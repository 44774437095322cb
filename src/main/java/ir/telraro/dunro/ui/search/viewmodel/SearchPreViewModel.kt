/*
 * Loads two short lists for the search screen before any query is typed: nearby businesses (only
 * with fine location permission) and recently seen businesses. Each list is mapped to item view
 * models, and at most two items of each go into their adapters. fetchData merges both loads and
 * drives the bindable error and inProgress values, keeping progress on until both loaded flags are
 * true. The nearby load also stores destination params that onShowMorePreSearchResults later hands
 * to the activity. Item clicks send a tracking event and open the business page through
 * DestinationHandler.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.Manifest
import android.view.View
import androidx.databinding.Bindable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.search.model.SearchPreModel
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.ui.search.view.SearchPreFragment
import ir.telraro.dunro.ui.search.view.SearchResultAdapter
import ir.telraro.dunro.widget.LineItemDecoration

class SearchPreViewModel(
    compositeDisposable: CompositeDisposable,
    private val searchPreModel: SearchPreModel,
    internal val fragment: SearchPreFragment,
    private val destinationHandler: DestinationHandler
) : DunroViewModel(compositeDisposable) {
    private val disposables = compositeDisposable
    /**
     * Set from each nearby response and null until one arrives; while it is null,
     * onShowMorePreSearchResults does nothing.
     */
    private var destinationParams: StandardDestinationParamModel? = null

    @Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            // data-binding id of "error"
            notifyPropertyChanged(BR.error)
            (fragment.activity as? SearchActivity)?.error = field
        }

    @Bindable
    var inProgress = true
        set(value) {
            field = value
            // data-binding id of "inProgress"
            notifyPropertyChanged(BR.inProgress)
        }

    /**
     * Both flags are reset on subscribe, and fetchData turns inProgress off only once both are
     * true again.
     */
    private var preSearchLoaded = false
    private var lastSeenLoaded = false

    private val lastSeenAdapter = SearchResultAdapter()
    private val preSearchAdapter = SearchResultAdapter()
    /**
     * Built on the first read of itemDecoration; if the fragment has no context then, the lazy
     * caches null for good.
     */
    private val itemDecorationLazy = lazy {
        fragment.context?.let {
            LineItemDecoration(it, R.drawable.line)
        }
    }

    val itemDecoration: LineItemDecoration? by itemDecorationLazy

    fun getLastSeenAdapter() = lastSeenAdapter

    fun getPreSearchAdapter() = preSearchAdapter

    @get:Bindable
    val showPreSearch
        get() = preSearchAdapter.itemCount > 0

    /**
     * Called with false on subscribe and with the stream's value after loading; either way it
     * re-notifies showPreSearch.
     */
    private fun setPreSearchLoaded(value: Boolean) {
        preSearchLoaded = value
        // data-binding id of "showPreSearch"
        notifyPropertyChanged(BR.showPreSearch)
    }

    /**
     * Without permission it emits true at once, so the nearby flag becomes true and only the
     * last-seen load gates progress.
     */
    private fun fetchPreSearch(): Single<Boolean> = if (fragment.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION).not()) {
        Single.just(true)
    } else {
        searchPreModel.loadPreSearch()
            .doOnSubscribe {
                setPreSearchLoaded(false)
            }
            .flatMap {
                destinationParams = it.destination.param
                Single.just(it.businesses)
            }
            .map(PreSearchMapper())
            .flatMap {
                // Keeps only the first two mapped items: a list of five shows two, and an empty
                // list clears the adapter.
                preSearchAdapter.replaceAll(it.take(2))
                Single.just(true)
            }
    }

    private fun fetchLastSeen(): Observable<Boolean> = searchPreModel.loadLastSeenBusinesses()
        .doOnSubscribe {
            lastSeenLoaded = false
        }
        .map(HistoryMapper())
        .flatMap {
            lastSeenAdapter.replaceAll(it.take(2))
            Observable.just(true)
        }

    fun fetchData() {
        error = null
        // Nearby errors are swallowed by ErrorFallback and count as loaded. A last-seen error
        // reaches the error handler, which shows a locked snackbar whose click reruns fetchData.
        disposables.add(Observable.merge(
            fetchPreSearch()
                .onErrorResumeNext(ErrorFallback)
                .map(::setPreSearchLoaded)
                .toObservable(),
            fetchLastSeen()
                .map {
                    // The lambda yields Unit; only the flag update matters.
                    lastSeenLoaded = it
                }).doOnSubscribe {
            inProgress = true
        }.subscribe({
            // Runs after each emission, so if only one source has reported, the other flag is
            // still false and progress stays on.
            inProgress = !preSearchLoaded || !lastSeenLoaded
        }, {
            inProgress = false
            it.printStackTrace()
            error = CustomSnackbar.CustomSnackbarError(
                it,
                listener = View.OnClickListener { fetchData() },
                isLocked = true
            )
        }, {
            inProgress = !preSearchLoaded || !lastSeenLoaded
        }))
    }

    fun onShowMorePreSearchResults() {
        destinationParams?.also { destinationParams ->
            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_NEAR_ME_SHOW_ALL_BUSINESSES)
            (fragment.activity as? SearchActivity)?.requestNewSearch(destinationParams)
        }
    }

    private inner class HistoryMapper :
        Function<List<StandardBusinessModel>, List<SearchResultItemViewModel>> {
        override fun apply(t: List<StandardBusinessModel>): List<SearchResultItemViewModel> {
            // Sized to the input, since one item is made per business.
            val resultModels = ArrayList<SearchResultItemViewModel>(t.size)
            t.forEachIndexed { i, business ->
                resultModels.add(
                    SearchResultItemViewModel(fragment.context!!, business) {
                        // The reported position is 1-based and counts from the full list, so the
                        // first item sends 1.
                        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_BUSINESS_HISTORY, "", (i + 1).toLong(), business.uuid)
                        goToBusinessActivity(it)
                    }

                )
            }
            return resultModels
        }
    }

    private inner class PreSearchMapper :
        Function<List<StandardBusinessModel>, List<SearchResultItemViewModel>> {
        override fun apply(t: List<StandardBusinessModel>): List<SearchResultItemViewModel> {
            val resultModels = ArrayList<SearchResultItemViewModel>()
            t.forEachIndexed { i, business ->
                resultModels.add(
                    SearchResultItemViewModel(fragment.context!!, business) {
                        // Same 1-based position scheme as the history mapper, under the
                        // nearby-selection action.
                        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_NEAR_ME_SELECT_BUSINESS, "", (i + 1).toLong(), business.uuid)
                        goToBusinessActivity(it)
                    }
                )
            }
            return resultModels
        }
    }

    /**
     * Opens the business as a "page" destination keyed only by its uuid.
     */
    private fun goToBusinessActivity(business: StandardBusinessModel) {
        fragment.startActivity(
            destinationHandler.getIntent(
                StandardDestinationModel(
                    param = StandardDestinationParamModel(uuid = business.uuid), type = "page"
                )
            )
        )
    }

    /**
     * Drops the error and emits true, so a failed nearby load still marks that part as loaded.
     */
    private object ErrorFallback : Function<Throwable, SingleSource<out Boolean>> {
        override fun apply(it: Throwable): SingleSource<out Boolean> {
            return Single.just(true)
        }
    }
}
