package ir.telraro.dunro.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Convert JsonElement to standard API response format
 *
 * @return JsonElement in standard API response format
 */
fun JsonElement.convertToStandardResponse(): JsonElement {
    // The receiver is changed in place. Only an object holding "data" is returned as itself, and
    // everything else gets wrapped.
    if (isJsonObject) {
        this.asJsonObject.also { jsonObject ->
            jsonObject.remove("meta")
            if (jsonObject.has("data")) {
                if (jsonObject.has("links") && jsonObject["data"].isJsonObject) {
                    // A "data" that is not an object, for example an array, keeps "links" at the
                    // top level.
                    jsonObject["data"].asJsonObject
                        .add("_links", jsonObject["links"])
                    jsonObject.remove("links")
                }
                // Removing through the iterator avoids ConcurrentModificationException. Every
                // other top-level key except "errors" moves into "data" when it is an object and replaces a same-named
                // key there. Example: {"data":{"id":1},"page":2} becomes
                // {"data":{"id":1,"page":2}}.
                val iterator = jsonObject.entrySet().iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.key != "data" && entry.key != "errors" && jsonObject["data"].isJsonObject) {
                        jsonObject["data"].asJsonObject.add(entry.key, entry.value)
                        iterator.remove()
                    }
                }
                return this
            }
        }
    }
    // Anything that is not an object with "data" gets wrapped into one
    JsonObject().also {
        it.add("data", this)
        return it
    }
}

/**
 * A primitive counts as empty only when it is JsonNull, so "" and 0 are kept.
 */
fun JsonElement.isEmpty(): Boolean = when {
    isJsonArray -> asJsonArray.size() == 0
    isJsonObject -> asJsonObject.entrySet().isEmpty()
    else -> isJsonNull
}

/**
 * Remove empty array and empty object from JsonElement, normalize it
 *
 * @return Normalized JsonElement
 */
fun JsonElement.normalize(): JsonElement = removeEmptyElements()

/**
 * Remove empty array and empty object from JsonElement then normalize it
 *
 * @return Normalized JsonElement
 */
fun JsonElement.removeEmptyElements(): JsonElement {
    // Children are cleaned first and removed if they became empty, so {"a":{"b":[]}} becomes {}.
    // The receiver itself is never removed.
    when {
        isJsonArray -> {
            val iterator = asJsonArray.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next()
                if (value.isEmpty()) {
                    iterator.remove()
                } else {
                    value.removeEmptyElements()
                    if (value.isEmpty()) iterator.remove()
                }
            }
        }
        isJsonObject -> {
            val iterator = asJsonObject.entrySet().iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val value = entry.value
                if (value.isEmpty()) {
                    iterator.remove()
                } else {
                    value.removeEmptyElements()
                    if (value.isEmpty()) iterator.remove()
                }
            }
        }
    }
    return this
}
