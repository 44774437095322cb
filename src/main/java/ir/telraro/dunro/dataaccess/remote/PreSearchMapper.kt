/*
 * Converts the pre-search reply to a StandardPreSearchModel by calling toStandard. It is packaged
 * as an RxJava Function object so getPreSearch can apply it with map.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardPreSearchModel
import ir.telraro.dunro.dataaccess.remote.model.search.presearch.response.PreSearchResponse
import ir.telraro.dunro.helper.toStandard

    internal object PreSearchMapper : Function<PreSearchResponse, StandardPreSearchModel> {
        override fun apply(it: PreSearchResponse): StandardPreSearchModel {
            return it.toStandard()
        }
    }
