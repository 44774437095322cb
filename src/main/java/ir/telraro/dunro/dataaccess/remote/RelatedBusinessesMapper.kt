/*
 * Converts a RelatedBusinessesResponse into a List of StandardBusinessModel through toStandard.
 * getRelatedBusiness applies this singleton Function in map, so callers receive the list directly.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.remote.model.relatedbusinesses.RelatedBusinessesResponse
import ir.telraro.dunro.helper.toStandard

    internal object RelatedBusinessesMapper : Function<RelatedBusinessesResponse, List<StandardBusinessModel>> {
        override fun apply(it: RelatedBusinessesResponse): List<StandardBusinessModel> {
            return it.toStandard()
        }
    }
