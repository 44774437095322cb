/*
 * Converts a sidewalk Business into StandardBusinessModel, defaulting nulls: id -1, strings "",
 * rates 0.0 and 0, isSpecial false, and the small logo URL. Unlike BusinessToStandardBusiness,
 * location is always built, so missing lat or lng become 0.0; phone numbers and counts are left to
 * the model's defaults.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.Business

object SidewalkBusinessToStandardBusiness : (Business) -> StandardBusinessModel {
    override fun invoke(model: Business): StandardBusinessModel {
        return StandardBusinessModel(
            id = model.id ?: -1,
            uuid = model.uuid ?: "",
            title = model.title ?: "",
            location = StandardLocationModel(
                lat = model.lat ?: 0.0,
                lng = model.lng ?: 0.0
            ),
            rate = StandardRateModel(
                average = model.rates?.average ?: 0.0,
                count = model.rates?.count ?: 0
            ),
            logoUrl = model.logo?.small ?: "",
            address = model.address ?: "",
            isSpecial = model.isSpecial ?: false
        )
    }
}
