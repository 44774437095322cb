/*
 * Collects paged general search results. Each onData call replaces newData with the page's parsed
 * items, appends those items to allData and records the next page's link in nextUrl. reset clears
 * all three, so the next search starts again from the first page.
 */
package ir.telraro.android.search

import ir.telraro.android.util.toArrayOfJson
import org.json.JSONObject

class SearchGeneralData {

    var nextUrl: String = ""
    val newData: MutableList<SearchResultBusiness> = ArrayList()
    val allData : MutableList<SearchResultBusiness> = ArrayList()

    fun onData(generalJson: JSONObject?): SearchGeneralData {

        if (generalJson != null){

            val hrefJson = generalJson.optJSONObject("_links")
            // A response without a _links object leaves nextUrl at its previous value.
            if (hrefJson != null){
                if (!hrefJson.isNull("next")){
                    nextUrl = hrefJson.getString("next")
                } else {
                    nextUrl = ""
                }
            }

            newData.clear()

            val itemsArrayJson = generalJson.optJSONArray("items")
            if (itemsArrayJson != null){
                itemsArrayJson.toArrayOfJson()?.forEach {
                    val businessObject = SearchResultBusiness().parseJson(it)
                    newData.add(businessObject)
                }
            }

            allData.addAll(newData)
        }

        return this
    }

    fun reset(){
        nextUrl = ""
        newData.clear()
        allData.clear()
    }

}
