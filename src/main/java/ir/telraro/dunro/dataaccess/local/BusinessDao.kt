/*
 * Reads, inserts and trims last_seen_businesses, the history of recently viewed businesses.
 */
package ir.telraro.dunro.dataaccess.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity

@Dao
interface BusinessDao {

    @Query("SELECT * FROM last_seen_businesses ORDER BY dateSeen DESC")
    fun getLastSeen(): Observable<List<BusinessEntity>>

    /**
     * Replaces on a matching uuid, so viewing a business again refreshes its row and dateSeen
     * instead of adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(business: BusinessEntity): Completable

    /**
     * Skips the size newest rows by dateSeen and deletes up to ten after them; for example, with 8
     * rows and size 5, the three oldest are deleted.
     */
    @Query("DELETE FROM last_seen_businesses WHERE uuid IN (SELECT uuid FROM last_seen_businesses ORDER BY dateSeen DESC LIMIT 10 OFFSET :size)")
    fun trimTable(size: Int): Completable

}
