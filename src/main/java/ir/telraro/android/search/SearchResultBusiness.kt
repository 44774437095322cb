/*
 * A search hit that parses its business fields through the common model and adds a guild title. It
 * can be turned into a Business by serialising it to JSON.
 */
package ir.telraro.android.search

import android.content.Context
import com.google.gson.GsonBuilder
import ir.telraro.android.model.Business
import ir.telraro.android.model.CommonBusinessModel
import org.json.JSONObject

open class SearchResultBusiness : CommonBusinessModel() {

    /**
     * Gson serialises this object, and the JSON text goes to Business.createFromListResultJson.
     * The declared result is nullable.
     */
    fun toBusiness(context: Context): Business?{
        val gson = GsonBuilder().create()
        return  Business.createFromListResultJson(context, gson.toJson(this))
    }

    override fun parseJson(json: JSONObject): SearchResultBusiness {
        super.parseJson(json)

        // Only the first guild's title is kept. An empty guilds array leaves guild
        // empty.
        if (!json.isNull("guilds")){
            val guilds = json.optJSONArray("guilds")
            val guild = guilds?.optJSONObject(0)?.getString("title") ?: ""
            this.guild = guild
        }

        return this
    }
}
