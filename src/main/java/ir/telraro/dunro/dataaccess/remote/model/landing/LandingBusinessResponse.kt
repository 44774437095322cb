/*
 * Holds a business record for the landing screen as Gson reads it from JSON, with every field
 * nullable and null by default, and turns it into the app's StandardBusinessModel through
 * toStandard. Callers read the JSON into this class first, then call toStandard to get a model
 * with no nulls.
 */
package ir.telraro.dunro.dataaccess.remote.model.landing

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.remote.model.sidewalk.Logo

data class LandingBusinessResponse(
	@SerializedName("uuid"              ) var uuid              : String? = null,
	@SerializedName("title"             ) var title             : String? = null,
	@SerializedName("lat"               ) var lat               : Double? = null,
	@SerializedName("lng"               ) var lng               : Double? = null,
	@SerializedName("neighbourhood_id"  ) var neighbourhoodId   : Int?    = null,
	@SerializedName("rate"              ) var rate              : Double? = null,
	@SerializedName("rate_count"        ) var rateCount         : Int?    = null,
	@SerializedName("address"           ) var address           : String? = null,
	@SerializedName("comment_count"     ) var commentCount      : Int?    = null,
	@SerializedName("logo"              ) var logo              : Logo?   = null,
	) {
	/**
	 * Fills each missing value with a fixed default: text becomes "", the logo takes only its
	 * small image, and rate, rate count, comment count and neighbourhood id become -1. Missing
	 * coordinates become 0.0. For example, JSON holding only uuid "a" gives a rate of (-1.0, -1)
	 * and a location of (0.0, 0.0).
	 */
	fun toStandard() = StandardBusinessModel(
		uuid = uuid?:"",
			title = title?:"",
			logoUrl = logo?.small?:"",
			rate =    StandardRateModel(
					average = rate?:-1.0,
					count = rateCount?:-1,
					),
			commentsCount = commentCount?:-1,
			location = StandardLocationModel(lat?:0.0, lng?:0.0),
			neighbourhood = StandardNeighbourhoodModel(
					id = neighbourhoodId?:-1
			),
			address = address?:""
	)

}
