/*
 * Holds one record's fields as strings, left empty by the no-argument constructor or read from a
 * JSON object that is also kept whole in json.
 */
package ir.telraro.android.user

import org.json.JSONObject

open class FavPage  {

    var json: JSONObject = JSONObject()
    var uuid: String =""
    var lat: String =""
    var lng: String  =""
    var tel_1: String  =""
    var title: String  =""
    var address: String   =""
    var logo: String   =""
    var guild: String  =""


    constructor()


    /**
     * Any missing key makes these getters throw JSONException.
     */
    constructor(jObj: JSONObject) : this() {
        this.json =jObj
        this.uuid = jObj.getString("uuid")
        this.lat = jObj.getString("lat")
        this.lng = jObj.getString("lng")
        this.tel_1 = jObj.getString("tel_1")
        this.title = jObj.getString("title")
        this.address = jObj.getString("address")
        this.logo = jObj.getJSONObject("logo").getString("Small")
        // only the value under the first key of "guilds" is kept
        val guild = jObj.getJSONObject("guilds")
        // An empty guilds object makes next() throw NoSuchElementException.
        var id  = guild.keys().next()
        this.guild = guild.getString(id)
    }
}
