/*
 * Wraps BusinessDao so callers work with standard business models while the stored history stays
 * capped.
 */
package ir.telraro.dunro.dataaccess.local

import io.reactivex.Completable
import io.reactivex.Observable
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.helper.toEntity

class BusinessLocalDataSource(private val businessDao: BusinessDao) {

    fun getLastSeen(): Observable<List<StandardBusinessModel>> = businessDao.getLastSeen()
        .map(BusinessListMapper)

    /**
     * The insert uses the current time as dateSeen, and the trim to five runs only after the
     * insert completes, so the just-saved business is always kept.
     */
    fun saveLastSeen(business: StandardBusinessModel): Completable =
        businessDao
            .insert(business.toEntity(System.currentTimeMillis()))
            .andThen(businessDao.trimTable(5))

}
