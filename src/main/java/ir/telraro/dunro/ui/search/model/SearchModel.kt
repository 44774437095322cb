/*
 * Serves the search screen's data. Two PublishSubjects take typed business-name and area text.
 * Pipelines built in init drop short input, debounce it, and switch to the newest repository
 * lookup. Each pipeline runs on its own single-thread scheduler and delivers results on the main
 * thread. Callers push text through the fetch/get methods and see results only through observers
 * they have registered. Search results use a third single-thread scheduler. dispose shuts all
 * three executors down.
 */
package ir.telraro.dunro.ui.search.model

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ir.telraro.dunro.dataaccess.AreaDataSource
import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SearchModel(private val businessRepository: BusinessDataSource,
                  settingRepository: SettingDataSource,
                  private val areaRepository: AreaDataSource) {

    // initialized in `init` method
    private lateinit var businessSuggesterObservable: Observable<StandardTitleSuggesterModel>
    private lateinit var areaFilterSuggesterObservable: Observable<StandardAreaSuggestionModel>

    /**
     * Hot subjects do not replay, so text pushed before an observer registers is lost.
     */
    private val businessSuggesterPublisher = PublishSubject.create<String>()
    private val areaFilterSuggesterPublisher = PublishSubject.create<String>()

    /**
     * One thread per kind of lookup keeps each kind serialized, and a slow area lookup cannot hold
     * up title suggestions.
     */
    private val titleSuggesterExecutor = Executors.newFixedThreadPool(1)
    private val areaSuggesterExecutor = Executors.newFixedThreadPool(1)
    private val searchExecutor = Executors.newFixedThreadPool(1)
    private val titleSuggesterScheduler = Schedulers.from(titleSuggesterExecutor)
    private val areaSuggesterScheduler = Schedulers.from(areaSuggesterExecutor)
    private val searchScheduler = Schedulers.from(searchExecutor)

    /**
     * Read synchronously with blockingGet while the model is constructed, so the calling thread
     * waits for the local config, and a failed read throws out of the constructor.
     */
    val onlineConfig: StandardOnlineConfigModel = settingRepository.getOnlineConfig(DataSourceType.LOCAL).blockingGet()

    /**
     * Must follow the subject and scheduler properties, because Kotlin runs initializers and init
     * blocks in declaration order; moved above them, the pipelines would capture null references.
     */
    init {
        initBusinessSuggester()
        initAreaSuggester()
    }

    /**
     * Publisher method refers to retrieve suggestions for the `area` input
     */
    private fun initAreaSuggester() {
        // Queries with fewer than two non-space characters are dropped. The latest query is used
        // after 300 ms without input. switchMap cancels an earlier lookup still in flight: typing
        // "te", pausing 300 ms, then typing "tea" discards the "te" result if it has not yet
        // arrived.
        areaFilterSuggesterObservable = areaFilterSuggesterPublisher
                .filter { isSearchQueryValid(it) }
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { areaRepository.getSuggestions(it).subscribeOn(areaSuggesterScheduler).toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Publisher method refers to retrieve suggestions for the `business name` input
     */
    private fun initBusinessSuggester() {
        // Same shape as the area pipeline, except the query is wrapped in a TitleSuggesterRequest
        // before the lookup.
        businessSuggesterObservable = businessSuggesterPublisher
                .filter { isSearchQueryValid(it) }
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(SearchTitleRequestMapper)
                .switchMap { businessRepository.getTitleSuggestions(it).subscribeOn(titleSuggesterScheduler).toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shutdown the schedulers
     */
    fun dispose() {
        // After the executors shut down they accept no new tasks, so the suggestion and search
        // methods cannot be used afterwards.
        areaSuggesterScheduler.shutdown()
        titleSuggesterScheduler.shutdown()
        searchScheduler.shutdown()
        areaSuggesterExecutor.shutdown()
        titleSuggesterExecutor.shutdown()
        searchExecutor.shutdown()
    }

    /**
     * Retrieve suggestions for the `business name`
     */
    fun fetchSuggestionsForBusiness(searchQuery: String) =
            businessSuggesterPublisher.onNext(searchQuery)

    /**
     * Retrieve last seen areas
     */
    fun getLastSeenAreas(): Observable<List<StandardAreaModel>> {
        return areaRepository.getLastSeen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Retrieve search result with respect to given request
     */
    fun getSearchResults(request: SearchResultRequest): Single<StandardSearchResultModel> {
        // subscribeOn applies wherever it sits in the chain, so the request runs on the search
        // thread and the result arrives on the main thread.
        return businessRepository.getSearchResult(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(searchScheduler)
    }

    /**
     * Retrieve suggestions for the `area` input
     */
    fun getSuggestionsForAreaFilter(searchQuery: String) {
        areaFilterSuggesterPublisher.onNext(searchQuery)
    }

    /**
     * Validate given query
     */
    fun isSearchQueryValid(searchQuery: String): Boolean = searchQuery.trim().count() > 1

    /**
     * Register an observer to receive `area` suggestions for every input query
     */
    fun registerAreaSuggesterObserver(onNext: ((StandardAreaSuggestionModel) -> Unit),
                                      onError: ((Throwable) -> Unit),
                                      onRetry: ((Throwable) -> Unit)? = null): Disposable {

        // retryWhen resubscribes to the pipeline one second after each error. onError is reached
        // only if the retry handler itself fails, for example when onRetry throws.
        return areaFilterSuggesterObservable
                .retryWhen(AreaRetryHandler(onRetry))
                .subscribe(Function1Consumer(onNext), Function1Consumer(onError))
    }

    /**
     * Register an observer to receive `business name` suggestions for every input query
     */
    fun registerBusinessSuggesterObserver(onNext: ((StandardTitleSuggesterModel) -> Unit),
                                          onError: ((Throwable) -> Unit),
                                          onRetry: ((Throwable) -> Unit)? = null): Disposable {

        // Each registration builds its own subscription chain, so two registered observers cause
        // two repository lookups per query.
        return businessSuggesterObservable
                .retryWhen(BusinessRetryHandler(onRetry))
                .subscribe(Function1Consumer(onNext), Function1Consumer(onError))
    }

    /**
     * Save a new area to the `last seen` list
     */
    fun saveLastSeenArea(standardAreaModel: StandardAreaModel): Completable =
            areaRepository.saveLastSeen(standardAreaModel).subscribeOn(Schedulers.io())

}
