/*
 * Reads a "data" object that maps string keys to maps of string to integer, using a custom Gson
 * deserializer, and wraps the result as a keyword suggestion model.
 */
package ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardKeywordsSuggestionModel

data class KeywordsSuggestionResponse(
    @SerializedName("data")
    var data: Map<String, Map<String, Int>>? = null
) {

    companion object {
        val deserializer: JsonDeserializer<KeywordsSuggestionResponse> = JsonDeserializer { json, _, _ ->
            val jsonObject = json.asJsonObject
            // Only the top-level "data" key is read, and any other keys are ignored.
            val data = readParametersMap(jsonObject)
            KeywordsSuggestionResponse(data)
        }

        private fun readParametersMap(jsonObject: JsonObject): Map<String, Map<String, Int>>? {
            // If "data" is absent or JSON null, the map is null, and toStandard later turns that
            // into an empty map.
            val dataElement = jsonObject["data"]?.takeUnless { it.isJsonNull } ?: return null

            return dataElement.asJsonObject.entrySet().associateTo(hashMapOf()) { (key, valueElement) ->
                key to parseIntMap(valueElement)
            }
        }

        private fun parseIntMap(element: JsonElement): Map<String, Int> {
            // Each inner value is read with asInt, so a value that is not a number or a numeric
            // string makes deserialization throw.
            return element.asJsonObject.entrySet().associateTo(hashMapOf()) { (key, value) ->
                key to value.asInt
            }
        }
    }

    fun toStandard(): StandardKeywordsSuggestionModel {
        return StandardKeywordsSuggestionModel(
            suggestion = data ?: emptyMap()
        )
    }
}
