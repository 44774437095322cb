/*
 * Holds one wallet item and fills it from JSON. parse sets a field only when its key is present
 * and not null, so any absent key keeps the default declared here. It returns the same instance,
 * and subclasses may override it.
 */
package ir.telraro.android.model

import org.json.JSONException
import org.json.JSONObject

open class WalletItem {
    var type = ProductTypes.NONE
    var topHeaderColor = "#FFFFFF"
    var topHeaderImage = ""
    var description = ""
    var imageUrl = ""
    /**
     * The value -1 for cost and for both dates stays in place when the JSON leaves those keys out
     * or sets them to null.
     */
    var cost = -1
    var discount = ""
    var expiryDate = -1L
    var buyingDate = -1L
    var isExpired: Boolean = false
    var itemTitle: String = ""
    var codes: ArrayList<String> = arrayListOf()
    var links: Map<String,String>? = null

    @Throws(JSONException::class)
    open fun parse(json: JSONObject) = this.apply {
        if (!json.isNull("type")) {
            // Compares the string with each known type's type value; an unknown string gives NONE,
            // while a missing or null key keeps the current type.
            type = when (json.getString("type")) {
                ProductTypes.BUSINESS.type -> ProductTypes.BUSINESS
                ProductTypes.INTEGRATION.type -> ProductTypes.INTEGRATION
                ProductTypes.CHARITY.type -> ProductTypes.CHARITY
                else -> ProductTypes.NONE
            }
        }
        if (!json.isNull("topHeaderColor")){
            topHeaderColor = json.getString("topHeaderColor")
        }
        if (!json.isNull("topHeaderImage"))
            topHeaderImage = json.getString("topHeaderImage")
        if (!json.isNull("description")) description = json.getString("description")
        if (!json.isNull("imageUrl")) imageUrl = json.getString("imageUrl")
        // getInt and getLong throw JSONException when the value can't be read as a number, which
        // ends parse partway through.
        if (!json.isNull("cost")) cost = json.getInt("cost")
        if (!json.isNull("discount")) discount = json.getString("discount")
        if (!json.isNull("expiryDate")) expiryDate = json.getLong("expiryDate")
        if (!json.isNull("buyingDate")) buyingDate = json.getLong("buyingDate")
        if (!json.isNull("itemTitle")) itemTitle = json.getString("itemTitle")
        if (!json.isNull("isExpired")) isExpired = json.getBoolean("isExpired")
        // Codes are added to the existing list, so parsing into the same instance twice repeats
        // them; an element that is not a string throws ClassCastException.
        if (!json.isNull("codes")) {
            val len = json.getJSONArray("codes")
                .length()
            for (i in 0 until len) {
                codes.add(json.getJSONArray("codes")[i] as String)
            }
        }
        if (!json.isNull("_links"))
            links = Links.fromJson(json.getJSONObject("_links"))
    }
}
