package ir.telraro.android.user

import org.json.JSONObject

open class Province {

    // marks an id that has not been loaded yet
    var id = -666303
    var title = ""

    constructor(obj: JSONObject) {
        id = obj.getInt("id")
        title = obj.getString("title")
    }

    /**
     * Leaves the id at the not-loaded marker and the title empty.
     */
    constructor()
}
