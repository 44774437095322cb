/*
 * Wallet item that, after the shared WalletItem parsing, reads the required business object into a
 * new CommonBusinessModel and replaces the one it held.
 */
package ir.telraro.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletBusinessItem extends WalletItem {
   private CommonBusinessModel business = new CommonBusinessModel();

   public final CommonBusinessModel getBusiness() {
      return this.business;
   }

   @Override
   public WalletBusinessItem parse(JSONObject json) throws JSONException {
      super.parse(json);
      CommonBusinessModel model = new CommonBusinessModel();
      // getJSONObject throws JSONException when business is missing or is not an object, which
      // leaves the old model in place.
      JSONObject businessJson = json.getJSONObject("business");
      this.business = model.parseJson(businessJson);
      return this;
   }

   public final void setBusiness(CommonBusinessModel business) {
      this.business = business;
   }
}
