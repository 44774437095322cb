/*
 * Holds one transaction entry's image link, title, creation time and amount, which parse fills
 * from a JSON object and the getters read back. Strings start empty and numbers start at zero, so
 * any field the JSON leaves out keeps that default.
 */
package ir.telraro.android.activity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionItem {
    private long createAt;

    private int amount;

    public final int getAmount() {
        return this.amount;
    }

    public final long getCreateAt() {
        return this.createAt;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    private String imageUrl = "";

    private String title = "";

    /**
     * Reads each key only when isNull reports false, which covers both a missing key and an
     * explicit JSON null, so such keys leave the current value unchanged. A non-numeric createAt
     * or amount makes getLong or getInt throw JSONException to the caller. Returns this so a new
     * item can be built and parsed in one expression.
     */
    public final TransactionItem parse(final JSONObject jsonObject) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");

        if (!jsonObject.isNull("imageUrl")) {
            final String string = jsonObject.getString("imageUrl");
            Intrinsics.checkExpressionValueIsNotNull(string, "jsonObject.getString(\"imageUrl\")");
            this.imageUrl = string;
        }
        if (!jsonObject.isNull("title")) {
            final String string = jsonObject.getString("title");
            Intrinsics.checkExpressionValueIsNotNull(string, "jsonObject.getString(\"title\")");
            this.title = string;
        }
        if (!jsonObject.isNull("createAt")) {
            this.createAt = jsonObject.getLong("createAt");
        }

        if (!jsonObject.isNull("amount")) {
            this.amount = jsonObject.getInt("amount");
        }
        return this;
    }

    public final void setAmount(final int amount) {
        this.amount = amount;
    }

    public final void setCreateAt(final long createAt) {
        this.createAt = createAt;
    }

    public final void setImageUrl(final String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setTitle(final String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
