/*
 * Wraps toStandard as a singleton RxJava Function that turns a NearMeResponse into a paged
 * StandardBusinessModel response. getNearMeBusinessesByGuild maps its guild-filtered results
 * through it.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.remote.model.nearme.NearMeResponse
import ir.telraro.dunro.helper.toStandard

    internal object NearMeBusinessesByGuildMapper : Function<NearMeResponse, StandardPagedResponse<StandardBusinessModel>> {
        override fun apply(it: NearMeResponse): StandardPagedResponse<StandardBusinessModel> {
            return it.toStandard()
        }
    }
