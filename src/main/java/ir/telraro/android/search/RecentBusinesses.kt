package ir.telraro.android.search

import android.content.Context
import ir.telraro.android.model.Business
import ir.telraro.android.model.CommonBusinessModel
import ir.telraro.android.util.CacheDatabase

/** The businesses the user opened lately, newest first, in the older screens' cache. */
object RecentBusinesses {

    @JvmStatic
    fun add(context: Context, business: Business) {
        val recent = CommonBusinessModel()
        recent.uuid = business.uuid ?: ""
        recent.title = business.title
        recent.logo = business.logo ?: ""
        recent.address = business.address ?: ""
        recent.rates = business.rates
        CacheDatabase(context).insertBusiness(recent)
    }
}
