/*
 * Supplies the pre-search screen with last-seen businesses and pre-search data from the business
 * repository. Both calls subscribe on the IO scheduler and observe on the main thread, so callers
 * can update views directly.
 */
package ir.telraro.dunro.ui.search.model

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardPreSearchModel

class SearchPreModel(private val businessRepository: BusinessDataSource) {

    /**
     * Retrieve last seen businesses
     */
    fun loadLastSeenBusinesses(): Observable<List<StandardBusinessModel>> {
        // Returned as an Observable rather than a Single, so the repository may emit the list more
        // than once.
        return businessRepository.getLastSeen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Retrieve pre-search information
     */
    fun loadPreSearch(): Single<StandardPreSearchModel> {
        return businessRepository.getPreSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
