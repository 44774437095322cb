/*
 * Adapts the toStandard extension into an RxJava Function, so a business response can be passed
 * straight to map and come out as a StandardBusinessModel.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessResponse
import ir.telraro.dunro.helper.toStandard

    internal object BusinessMapper : Function<BusinessResponse, StandardBusinessModel> {
        override fun apply(it: BusinessResponse): StandardBusinessModel {
            return it.toStandard()
        }
    }
