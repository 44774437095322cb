/*
 * A MarketItem that also has an integration image URL and description, parsed after the base
 * fields.
 */
package ir.telraro.android.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegrationMarketItem extends MarketItem {
    /**
     * Both start as "" and the setters reject null, so they are never null.
     */
    private String integrationDescription = "";
    private String integrationImageUrl = "";

    public final String getIntegrationImageUrl() {
        return this.integrationImageUrl;
    }

    public final void setIntegrationImageUrl(String integrationImageUrl) {
        Intrinsics.checkParameterIsNotNull(integrationImageUrl, "<set-?>");
        this.integrationImageUrl = integrationImageUrl;
    }

    public final String getIntegrationDescription() {
        return this.integrationDescription;
    }

    public final void setIntegrationDescription(String integrationDescription) {
        Intrinsics.checkParameterIsNotNull(integrationDescription, "<set-?>");
        this.integrationDescription = integrationDescription;
    }

    @Override
    public IntegrationMarketItem parse(JSONObject json) throws JSONException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        super.parse(json);
        String value;
        if (json.isNull("integrationImageUrl")) {
            value = "";
        } else {
            value = json.optString("integrationImageUrl", "");
            Intrinsics.checkExpressionValueIsNotNull(value, "json.optString(\"integrationImageUrl\", \"\")");
        }
        this.integrationImageUrl = value;
        if (json.isNull("integrationDescription")) {
            value = "";
        } else {
            value = json.optString("integrationDescription", "");
            Intrinsics.checkExpressionValueIsNotNull(value, "json.optString(\"integrationDescription\", \"\")");
        }
        this.integrationDescription = value;
        return this;
    }
}
