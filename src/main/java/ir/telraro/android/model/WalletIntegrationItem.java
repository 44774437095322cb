/*
 * Wallet item that runs the shared WalletItem parsing first, then reads the required integration
 * object into a fresh Business.IntegrationItem and stores it.
 */
package ir.telraro.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletIntegrationItem extends WalletItem {
   private Business.IntegrationItem integrationItem = new Business.IntegrationItem();

   public final Business.IntegrationItem getIntegrationItem() {
      return this.integrationItem;
   }

   @Override
   public WalletIntegrationItem parse(JSONObject json) throws JSONException {
      super.parse(json);
      Business.IntegrationItem item = new Business.IntegrationItem();
      // A missing or non-object integration key throws JSONException, and the previously held item
      // stays.
      JSONObject integrationJson = json.getJSONObject("integration");
      this.integrationItem = item.fromJson(integrationJson);
      return this;
   }

   public final void setIntegrationItem(Business.IntegrationItem integrationItem) {
      this.integrationItem = integrationItem;
   }
}
