/*
 * Routes area data by purpose. Search suggestions come from the remote source, while the recently
 * seen areas are written to and read from local storage only.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.AreaDataSource
import ir.telraro.dunro.dataaccess.local.AreaLocalDataSource
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel
import ir.telraro.dunro.dataaccess.remote.AreaRemoteDataSource

class AreaRepository constructor(
    private val remote: AreaRemoteDataSource,
    private val local: AreaLocalDataSource
) : AreaDataSource {

    override fun getSuggestions(searchQuery: String): Single<StandardAreaSuggestionModel> {
        return remote.getSuggestions(searchQuery)
    }

    /**
     * Stored locally only; getLastSeen reads back from the same local source.
     */
    override fun saveLastSeen(areaModel: StandardAreaModel): Completable {
        return local.saveLastSeen(areaModel)
    }

    /**
     * The Observable type allows more than one emission; how many arrive depends on the local
     * source.
     */
    override fun getLastSeen(): Observable<List<StandardAreaModel>> {
        return local.getLastSeen()
    }
}
