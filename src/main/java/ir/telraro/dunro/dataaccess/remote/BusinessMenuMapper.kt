/*
 * Exposes toStandard for BusinessMenuResponse as a singleton RxJava Function, so getBusinessMenu
 * can convert the service result to a StandardBusinessMenuModel with a plain map call.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuResponse
import ir.telraro.dunro.helper.toStandard

    internal object BusinessMenuMapper : Function<BusinessMenuResponse, StandardBusinessMenuModel> {
        override fun apply(it: BusinessMenuResponse): StandardBusinessMenuModel {
            return it.toStandard()
        }
    }
