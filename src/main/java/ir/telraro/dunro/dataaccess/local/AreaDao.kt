/*
 * Reads, inserts and trims the areas table, which keeps recently seen areas.
 */
package ir.telraro.dunro.dataaccess.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import ir.telraro.dunro.dataaccess.local.model.AreaEntity

@Dao
interface AreaDao {

    /**
     * Newest first; Room's Observable emits again whenever the table changes.
     */
    @Query("SELECT * FROM areas ORDER BY dateSeen DESC")
    fun getLastSeen(): Observable<List<AreaEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(area: AreaEntity): Completable

    /**
     * Keeps the size newest rows and deletes up to ten after them; for example, with 12 rows and
     * size 5, rows 6 to 12 are deleted.
     */
    @Query("DELETE FROM areas WHERE areaId IN (SELECT areaId FROM areas ORDER BY dateSeen DESC LIMIT 10 OFFSET :size)")
    fun trimTable(size: Int): Completable

}
