package ir.telraro.android.user

import org.json.JSONObject

class City {

    // marks an id that has not been loaded yet
    var id = -666303
    var title = ""

    /**
     * getInt and getString throw JSONException if either key is missing.
     */
    constructor(obj: JSONObject) {
        id = obj.getInt("id")
        title = obj.getString("title")
    }

    constructor()
}
