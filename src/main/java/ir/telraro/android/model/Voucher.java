/*
 * Holds a discount voucher read from a JSON object by fromJson, keeping the source object
 * alongside the extracted discount, code, order links and expiry.
 */
package ir.telraro.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class Voucher {
   private double discountPercent;
   private String discountCode = "";
   private String orderUrl = "";
   private JSONObject json;
   private long expiryDate;
   private String orderUri = "";

   public Voucher() {
      this.json = new JSONObject();
   }

   /**
    * Copies each known key into its field only when the key exists and is not JSON null, so
    * missing values keep their defaults or earlier values. For {"discountPercent": 15, "orderUrl":
    * null}, discountPercent becomes 15.0 and orderUrl stays as it was. Returns this for chaining.
    * A value of the wrong type throws JSONException after the earlier fields have already been
    * updated.
    */
   public final Voucher fromJson(JSONObject json) throws JSONException {
      // The source object is kept by reference, not copied, and it is stored before any field is
      // read.
      this.json = json;
      if(!json.isNull("discountPercent")) {
         this.discountPercent = json.getDouble("discountPercent");
      }

      if(!json.isNull("orderUrl")) {
         String value = json.getString("orderUrl");
         this.orderUrl = value;
      }

      if(!json.isNull("orderUri")) {
         String value = json.getString("orderUri");
         this.orderUri = value;
      }

      if(!json.isNull("discountCode")) {
         String value = json.getString("discountCode");
         this.discountCode = value;
      }

      if(!json.isNull("expiryDate")) {
         this.expiryDate = json.getLong("expiryDate");
      }

      return this;
   }

   public final String getDiscountCode() {
      return this.discountCode;
   }

   public final double getDiscountPercent() {
      return this.discountPercent;
   }

   public final long getExpiryDate() {
      return this.expiryDate;
   }

   public final JSONObject getJson() {
      return this.json;
   }

   public final String getOrderUri() {
      return this.orderUri;
   }

   public final String getOrderUrl() {
      return this.orderUrl;
   }

   public final void setDiscountCode(String discountCode) {
      this.discountCode = discountCode;
   }

   public final void setDiscountPercent(double discountPercent) {
      this.discountPercent = discountPercent;
   }

   public final void setExpiryDate(long expiryDate) {
      this.expiryDate = expiryDate;
   }

   public final void setJson(JSONObject json) {
      this.json = json;
   }

   public final void setOrderUri(String orderUri) {
      this.orderUri = orderUri;
   }

   public final void setOrderUrl(String orderUrl) {
      this.orderUrl = orderUrl;
   }
}
