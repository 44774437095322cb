package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.Business

object BusinessToStandardBusiness : (Business) -> StandardBusinessModel {
    override fun invoke(model: Business): StandardBusinessModel {
        // Null fields become empty values: a missing phone number gives an empty phoneNumbers
        // list, and missing rate, counts, logo, title or uuid give 0 or "". A missing location
        // stays null rather than becoming 0,0.
        return StandardBusinessModel(
            phoneNumbers = listOfNotNull(model.phoneNumber),
            address = model.address ?: "",
            rate = StandardRateModel(
                average = model.rate?.average ?: 0.0,
                count = model.rate?.count ?: 0
            ),
            commentsCount = model.commentsCount ?: 0,
            checkInCount = model.checkInCount ?: 0,
            logoUrl = model.logo ?: "",
            location = model.location ?.let { standardLocation ->
                StandardLocationModel(
                    lat = standardLocation.lat ?: 0.0,
                    lng = standardLocation.lon ?: 0.0
                )
            },
            title = model.title ?: "",
            uuid = model.uuid ?: ""
        )
    }
}
