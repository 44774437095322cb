/*
 * Parses the archived wallet card: its title, color, item count, its items as business or
 * integration entries, and its links map. Wallet holds one instance for its whole life and passes
 * it each archived object it receives.
 */
package ir.telraro.android.model;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletArchiveItems extends WalletCategoryItems {
   private JSONObject itemsJson = new JSONObject();
   private int itemsCount;
   /**
    * Stays null until a parse sees a non-null _links, so callers of getLinks must allow for null.
    */
   private Map<String, String> links;
   private String title = "";
   private String cardColor = "#FFF";
   private final ArrayList<WalletItem> items = new ArrayList();

   public final String getCardColor() {
      return this.cardColor;
   }

   public final ArrayList<WalletItem> getItems() {
      return this.items;
   }

   public final int getItemsCount() {
      return this.itemsCount;
   }

   public final JSONObject getItemsJson() {
      return this.itemsJson;
   }

   public final Map<String, String> getLinks() {
      return this.links;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * A missing or null title, cardColor or itemsCount keeps its current value. The items key is
    * required, and each entry needs a type string. Because Wallet reuses this instance, items from
    * a later parse are appended after the earlier ones.
    */
   public final WalletArchiveItems parse(JSONObject item) throws JSONException {
      this.itemsJson = item;
      if(!item.isNull("title")) {
         String value = item.getString("title");
         this.title = value;
      }

      if(!item.isNull("cardColor")) {
         String value = item.getString("cardColor");
         this.cardColor = value;
      }

      if(!item.isNull("itemsCount")) {
         this.itemsCount = item.getInt("itemsCount");
      }

      int index = 0;
      // Same walk as in WalletActiveItems: indexes 0 to lastIndex, none at all when the array is
      // empty, and entries of any other type are dropped.
      int lastIndex = item.getJSONArray("items").length() - 1;
      if(0 <= lastIndex) {
         do {
            JSONObject jsonItem = item.getJSONArray("items").getJSONObject(index);
            String type = jsonItem.getString("type");
            if(type.equals(ProductTypes.BUSINESS.getType())) {
               ArrayList<WalletItem> items = this.items;
               WalletBusinessItem businessItem = new WalletBusinessItem();
               items.add(businessItem.parse(jsonItem));
            } else if(type.equals(ProductTypes.INTEGRATION.getType())) {
               ArrayList<WalletItem> items = this.items;
               WalletIntegrationItem integrationItem = new WalletIntegrationItem();
               items.add(integrationItem.parse(jsonItem));
            }

            if(index == lastIndex) {
               break;
            }

            ++index;
         } while(true);
      }

      // Links are read after the items, so a JSONException while reading the items leaves links at
      // its previous value.
      if(!item.isNull("_links")) {
         Map<String, String> links = Links.fromJson(item.getJSONObject("_links"));
         this.links = links;
      }

      return this;
   }

   public final void setCardColor(String cardColor) {
      this.cardColor = cardColor;
   }

   public final void setItemsCount(int itemsCount) {
      this.itemsCount = itemsCount;
   }

   public final void setItemsJson(JSONObject itemsJson) {
      this.itemsJson = itemsJson;
   }

   public final void setLinks(Map<String, String> links) {
      this.links = links;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
