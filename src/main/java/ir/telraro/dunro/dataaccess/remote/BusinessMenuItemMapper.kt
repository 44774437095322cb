/*
 * Wraps the toStandard extension as a stateless RxJava Function, so getBusinessMenuItem can turn a
 * BusinessMenuItemResponse into a StandardBusinessMenuItemModel inside its Single chain.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessMenuItemResponse
import ir.telraro.dunro.helper.toStandard

    internal object BusinessMenuItemMapper : Function<BusinessMenuItemResponse, StandardBusinessMenuItemModel> {
        override fun apply(it: BusinessMenuItemResponse): StandardBusinessMenuItemModel {
            return it.toStandard()
        }
    }
