/*
 * Parcelable area filter whose fields are all nullable, with isNearMe defaulting to false and the
 * rest to null.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardAreaFilterModel(
  val isNearMe: Boolean? = false,
  val areaString: String? = null,
  val circular: StandardCircularModel? = null,
  val rectangularArea: StandardRectangularAreaModel? = null
) : Parcelable
