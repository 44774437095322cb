package ir.telraro.android.user

import org.json.JSONObject

class Category {

    // marks an id that has not been loaded yet
    var id = -666303
    var title = ""

    /**
     * Throws JSONException when "id" or "title" is absent.
     */
    constructor(obj: JSONObject) {
        id = obj.getInt("id")
        title = obj.getString("title")
    }

    constructor()
}
