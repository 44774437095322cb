/*
 * Applies the same toStandard conversion as NearMeBusinessesByGuildMapper, from NearMeResponse to
 * a StandardPagedResponse of businesses. It is kept as a separate object, used by
 * getNearMeBusinesses.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.remote.model.nearme.NearMeResponse
import ir.telraro.dunro.helper.toStandard

    internal object NearMeBusinessesMapper : Function<NearMeResponse, StandardPagedResponse<StandardBusinessModel>> {
        override fun apply(it: NearMeResponse): StandardPagedResponse<StandardBusinessModel> {
            return it.toStandard()
        }
    }
