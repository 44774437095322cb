/*
 * Parcelable affiliate entry whose fields all default to empty strings, so any subset can be
 * given.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardAffiliateModel(
  val title: String = "",
  val url: String = "",
  val schema: String = "",
  val name: String = "",
  val feature: String = "",
  val logoUrl: String = "",
  val packageName: String = ""
) : Parcelable
