/*
 * Holds the special-results block of a search response. Each onData call replaces data with the
 * parsed items and updates title when one is present. A null argument leaves everything unchanged.
 */
package ir.telraro.android.search

import ir.telraro.android.util.toArrayOfJson
import org.json.JSONObject

class SearchSpecialData {

    var title : String = ""
    val data: MutableList<SearchResultBusiness> = ArrayList()

    fun onData(specialDataJson: JSONObject?): SearchSpecialData {

        if (specialDataJson != null){

            if (!specialDataJson.isNull("title")){
                this.title = specialDataJson.getString("title")
            }

            data.clear()

            val itemsArrayJson = specialDataJson.optJSONArray("items")
            if (itemsArrayJson != null){
                itemsArrayJson.toArrayOfJson()?.forEach {
                    val businessObject = SearchResultBusiness().parseJson(it)
                    data.add(businessObject)
                }
            }
        }

        return this
    }

    /**
     * Clears the items but keeps title.
     */
    fun reset(){
        data.clear()
    }
}
