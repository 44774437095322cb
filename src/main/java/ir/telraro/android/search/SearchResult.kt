/*
 * Runs one page of a search and keeps the combined state of the results. The request sends the
 * search model's params to either the default search URL or the saved next-page link. The response
 * then updates specialData, generalData and filters in place. search emits this same object
 * through a subject once the response is parsed, and request errors reach that subject through
 * ErrorConsumer. Calling reset before search restarts paging from the first page and clears the
 * filters.
 */
package ir.telraro.android.search

import android.annotation.SuppressLint
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import ir.telraro.android.model.Search
import ir.telraro.android.network.API
import ir.telraro.android.util.Log
import org.json.JSONObject

class SearchResult {

    var generalData: SearchGeneralData = SearchGeneralData()
    var specialData: SearchSpecialData = SearchSpecialData()
    var filters : Filters = Filters()

    var searchModel: Search = Search()

    /**
     * Returns true when the last page brought items or when no next link is stored. For example, a
     * first page with items and no next link gives true, while an empty page that still has a next
     * link gives false.
     */
    fun hasMoreData(): Boolean {
        return (generalData.newData.isNotEmpty() || generalData.nextUrl.isBlank())
    }

    fun reset(){
        generalData.reset()
        specialData.reset()
        filters = Filters()
    }

    @SuppressLint("CheckResult")
    fun search(): Observable<SearchResult> {
        val subject = ReplaySubject.create<SearchResult>()

        var params = searchModel.getSearchParams()
        val url = if (generalData.nextUrl.isBlank()) API.getDefault().NEW_SEARCH_URL else generalData.nextUrl
        val hashMapParams = HashMap(Gson().fromJson(params.toString(), HashMap::class.java))

        Log.d("SearchResult", "$url params: ${params.toString()}")
        DunroApiServiceLocator().value.doOldSearch(url, hashMapParams)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { res ->
                    val resObject = JSONObject(res.toString())

                    specialData.onData(resObject.optJSONObject("specialData"))
                    generalData.onData(resObject.optJSONObject("generalData"))

                    // getJSONObject throws when filters is missing. That exception is raised
                    // inside the onNext lambda, which makes RxJava pass it to ErrorConsumer, so
                    // the subject ends with an error.
                    val filtersJson = resObject.getJSONObject("filters")
                    this.filters = Filters().parse(filtersJson)

                    subject.onNext(this)
                },
                ErrorConsumer(subject)
            )

        // A ReplaySubject keeps the answer for the caller, which subscribes only after the request
        // has started. Results arrive on the main thread.
        return subject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
