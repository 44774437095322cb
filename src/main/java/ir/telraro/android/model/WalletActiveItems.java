/*
 * Parses one active wallet card from JSON: its title, logo, color, counts, mark-as-read link and
 * the items it contains. parse fills this instance and returns it, and Wallet creates a fresh
 * instance for every entry in the active array. Each item becomes a WalletBusinessItem or a
 * WalletIntegrationItem according to its type field.
 */
package ir.telraro.android.model;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletActiveItems extends WalletCategoryItems {
   private JSONObject itemsJson = new JSONObject();
   private int itemsCount;
   private String title = "";
   /**
    * Default color used when the JSON gives no cardColor.
    */
   private String cardColor = "#FFF";
   private String logo = "";
   private final ArrayList<WalletItem> items = new ArrayList();
   private int newItemsCount;
   private String markAsRead = "";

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

   public final String getLogo() {
      return this.logo;
   }

   public final String getMarkAsRead() {
      return this.markAsRead;
   }

   public final int getNewItemsCount() {
      return this.newItemsCount;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Optional keys that are missing or JSON null leave their defaults. The items key must be
    * present as an array and every entry must have a type string, or JSONException is thrown after
    * the earlier fields have been set.
    */
   public final WalletActiveItems parse(JSONObject item) throws JSONException {
      this.itemsJson = item;
      if(!item.isNull("title")) {
         String value = item.getString("title");
         this.title = value;
      }

      if(!item.isNull("logo")) {
         String value = item.getString("logo");
         this.logo = value;
      }

      if(!item.isNull("cardColor")) {
         String value = item.getString("cardColor");
         this.cardColor = value;
      }

      // itemsCount and newItemsCount are taken from the JSON as given, not computed from the
      // parsed items, so they can differ from getItems().size().
      if(!item.isNull("itemsCount")) {
         this.itemsCount = item.getInt("itemsCount");
      }

      if(!item.isNull("newItemsCount")) {
         this.newItemsCount = item.getInt("newItemsCount");
      }

      if(!item.isNull("_links")) {
         JSONObject links = item.getJSONObject("_links");
         // markAsRead is read only from inside _links; a missing _links object or entry keeps it
         // empty.
         if(!links.isNull("markAsRead")) {
            String value = links.getString("markAsRead");
            this.markAsRead = value;
         }
      }

      int index = 0;
      // Entries whose type matches neither product type are skipped without error. For three
      // entries typed as the business type, an unknown type and the integration type, two items
      // are added, in that order. Items are appended and never cleared, so parsing twice on one
      // instance doubles them.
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

   public final void setLogo(String logo) {
      this.logo = logo;
   }

   public final void setMarkAsRead(String markAsRead) {
      this.markAsRead = markAsRead;
   }

   public final void setNewItemsCount(int newItemsCount) {
      this.newItemsCount = newItemsCount;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
