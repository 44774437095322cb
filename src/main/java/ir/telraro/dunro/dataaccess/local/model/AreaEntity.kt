/*
 * One row of area history; areaId is supplied by the caller, so saving a known id replaces its
 * row.
 */
package ir.telraro.dunro.dataaccess.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "areas")
data class AreaEntity(
    @PrimaryKey(autoGenerate = false)
    val areaId: Int,
    val address: String = "",
    val dateSeen: Long = 0
)
