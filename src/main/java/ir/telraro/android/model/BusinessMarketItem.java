/*
 * Extends MarketItem with a business model parsed from the item's business object.
 */
package ir.telraro.android.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BusinessMarketItem extends MarketItem {

    private CommonBusinessModel business = new CommonBusinessModel();

    public final CommonBusinessModel getBusiness() {
        return this.business;
    }

    @Override
    public BusinessMarketItem parse(JSONObject json) throws JSONException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        super.parse(json);
        CommonBusinessModel model = new CommonBusinessModel();
        JSONObject businessJson = json.getJSONObject("business");
        Intrinsics.checkExpressionValueIsNotNull(businessJson, "json.getJSONObject(\"business\")");
        business = model.parseJson(businessJson);
        return this;
    }


    public final void setBusiness(CommonBusinessModel business) {
        Intrinsics.checkParameterIsNotNull(business, "<set-?>");
        this.business = business;
    }
}
