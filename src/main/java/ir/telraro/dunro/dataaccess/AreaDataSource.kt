/*
 * Contract for areas: a stream of last-seen areas, saving an area to that list, and one-shot
 * search suggestions for a query.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel

interface AreaDataSource {
    fun getLastSeen(): Observable<List<StandardAreaModel>>
    fun saveLastSeen(areaModel: StandardAreaModel): Completable

    fun getSuggestions(searchQuery: String): Single<StandardAreaSuggestionModel>
}
