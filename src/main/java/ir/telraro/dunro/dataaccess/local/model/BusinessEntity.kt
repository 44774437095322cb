/*
 * One row of business history, keyed by uuid, so saving the same business again replaces its row.
 * dateSeen sets the newest-first order, and the nullable fields can be stored as SQL NULL.
 */
package ir.telraro.dunro.dataaccess.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_seen_businesses")
data class BusinessEntity(
    @PrimaryKey
    val uuid: String = "",
    val title: String = "",
    val address: String = "",
    val isSpecial: Boolean = false,
    val lat: Double? = null,
    val lng: Double? = null,
    val logoUrl: String = "",
    val dateSeen: Long = 0,
    val rateAverage: Double? = 0.0,
    val rateCount: Int? = 0,
    val checkInCount: Int = 0,
    val commentsCount: Int = 0,
    val phoneNumber: String? = null
)
