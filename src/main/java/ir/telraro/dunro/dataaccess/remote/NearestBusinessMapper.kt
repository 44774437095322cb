/*
 * Lets getNearestBusiness convert a NearestBusinessesResponse into a StandardNearestBusinessModel
 * with map, by delegating to the toStandard extension in a stateless singleton Function.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardNearestBusinessModel
import ir.telraro.dunro.dataaccess.remote.model.nearestbusiness.NearestBusinessesResponse
import ir.telraro.dunro.helper.toStandard

    internal object NearestBusinessMapper : Function<NearestBusinessesResponse, StandardNearestBusinessModel> {
        override fun apply(it: NearestBusinessesResponse): StandardNearestBusinessModel {
            return it.toStandard()
        }
    }
