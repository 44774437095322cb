/*
 * Wraps AreaDao so callers see standard area models, and keeps the saved area history short.
 */
package ir.telraro.dunro.dataaccess.local

import io.reactivex.Completable
import io.reactivex.Observable
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.helper.toEntity

class AreaLocalDataSource(private val areaDao: AreaDao) {

    fun getLastSeen(): Observable<List<StandardAreaModel>> = areaDao.getLastSeen()
        .map(AreaListMapper)

    /**
     * Stamps the area with the current time before saving; andThen starts the trim only after the
     * insert completes, so the new row is among the five kept.
     */
    fun saveLastSeen(area: StandardAreaModel): Completable =
        areaDao
            .insert(area.toEntity(System.currentTimeMillis()))
            .andThen(areaDao.trimTable(5))
}
