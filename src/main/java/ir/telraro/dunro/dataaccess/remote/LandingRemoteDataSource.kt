/*
 * Fetches a landing page by id as raw JSON and builds a StandardLandingModel from it. The mapper
 * reads the "data" array and sorts each typed section into special businesses, most-visited
 * businesses, the landing info and "see also" entries. Business entries go through
 * LandingBusinessResponse and toStandard, while info entries are read by Gson straight into
 * StandardLandingInfoModel.
 */
package ir.telraro.dunro.dataaccess.remote

import com.google.gson.Gson
import com.google.gson.JsonElement

import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.android.util.toArrayOfJson
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLandingInfoModel
import ir.telraro.dunro.dataaccess.model.StandardLandingModel
import ir.telraro.dunro.dataaccess.remote.model.landing.LandingBusinessResponse

import org.json.JSONObject

class LandingRemoteDataSource(val apiService: DunroApiService) {

    fun getLanding(id: Int): Single<StandardLandingModel> {
        return apiService.getLanding(id).map(LandingMapper.instance)
    }

    /**
     * Unlike the other mappers here, this one is public and parses a raw JsonElement instead of a
     * typed response.
     */
    class LandingMapper private constructor() : Function<JsonElement, StandardLandingModel> {

        companion object {
            val instance = LandingMapper()
        }

        override fun apply(it: JsonElement): StandardLandingModel {
            // A fresh Gson is built on each apply call, so the shared instance holds no parsing
            // state.
            val gson = Gson()
            var landingInfoModel: StandardLandingInfoModel? = null
            val specialBusinessList = ArrayList<StandardBusinessModel>()
            val mostVisitedList = ArrayList<StandardBusinessModel>()
            val seeAlsoList = ArrayList<StandardLandingInfoModel>()

            // The Gson tree is turned into text and reparsed with org.json; each element of "data"
            // becomes one JSONObject section.
            val items = JSONObject(it.toString()).getJSONArray("data").toArrayOfJson()
            for (item in items) {

                // Sections without a "type" are skipped, and types matching none of the four
                // strings below add nothing.
                if (!item.isNull("type")) {
                    // A section whose "items" is null adds nothing to its list, so the list stays
                    // empty instead of null.
                    if (item.getString("type") == "special_businesses" && !item.isNull("items")) {
                        item.getJSONArray("items").toArrayOfJson().forEach {
                            specialBusinessList.add(gson.fromJson(it.toString(), LandingBusinessResponse::class.java).toStandard())
                        }
                    }

                    if (item.getString("type") == "most_visited_businesses" && !item.isNull("items")) {
                        item.getJSONArray("items").toArrayOfJson().forEach {
                            mostVisitedList.add(gson.fromJson(it.toString(), LandingBusinessResponse::class.java).toStandard())
                        }
                    }

                    // Reassigned per match, so with two landing_info sections the later one wins;
                    // with none the model keeps null.
                    if (item.getString("type") == "landing_info") {
                        landingInfoModel = gson.fromJson(item.getJSONObject("items").toString(), StandardLandingInfoModel::class.java)
                    }

                    if (item.getString("type") == "see_also" && !item.isNull("items")) {
                        item.getJSONArray("items").toArrayOfJson().forEach {
                            seeAlsoList.add(gson.fromJson(it.toString(), StandardLandingInfoModel::class.java))
                        }
                    }
                }

            }

            // For data = [{type: special_businesses, items: [a, b]}, {type: see_also, items:
            // null}] this yields two special businesses, an empty most-visited list, a null
            // landing info and an empty see-also list.
            return StandardLandingModel(specialBusinessList, mostVisitedList, landingInfoModel, seeAlsoList)
        }

    }

}
