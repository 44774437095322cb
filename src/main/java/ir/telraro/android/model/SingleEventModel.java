/*
 * Holds one event as a mutable bean, filled either through its setters or by Gson reflection in
 * SingleEventModelKt, and written back to an org.json object by toJson. String fields start empty,
 * start and end at 0, and categories and links as empty containers, so fields missing from the
 * input keep these values, while owner and user start null. The nested Owner and User types add
 * their own small JSON shapes to toJson, and Category and Rate are plain holders. Getters hand out
 * the live list and map, so changes made through them alter this model.
 */
package ir.telraro.android.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SingleEventModel {
   private String imageUrl = "";
   private String title = "";
   private Owner owner;
   private String description = "";
   private long start;
   private long end;
   private int participantCount;
   private ArrayList<Category> categories = new ArrayList<>();
   private User user;
   private String state = "";
   private String id = "";
   private String mapUrl = "";
   /**
    * Filled from the response's _links object by jsonToSingleEventModel, not by Gson. toJson does
    * not write it, so the links are lost in a round trip through toJson.
    */
   private Map<String, String> links = new HashMap<>();

   /**
    * Returns the stored list itself, not a copy, so callers that add or remove categories change
    * this model and what toJson writes.
    */
   public final ArrayList<Category> getCategories() {
      return this.categories;
   }

   public final String getDescription() {
      return this.description;
   }

   public final long getEnd() {
      return this.end;
   }

   public final String getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final Map<String, String> getLinks() {
      return this.links;
   }

   public final String getMapUrl() {
      return this.mapUrl;
   }

   public final Owner getOwner() {
      return this.owner;
   }

   public final int getParticipantCount() {
      return this.participantCount;
   }

   public final long getStart() {
      return this.start;
   }

   public final String getState() {
      return this.state;
   }

   public final String getTitle() {
      return this.title;
   }

   public final User getUser() {
      return this.user;
   }

   public final void setCategories(ArrayList<Category> categories) {
      this.categories = categories;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setEnd(long end) {
      this.end = end;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final void setLinks(Map<String, String> links) {
      this.links = links;
   }

   public final void setMapUrl(String mapUrl) {
      this.mapUrl = mapUrl;
   }

   public final void setOwner(Owner owner) {
      this.owner = owner;
   }

   public final void setParticipantCount(int participantCount) {
      this.participantCount = participantCount;
   }

   public final void setStart(long start) {
      this.start = start;
   }

   public final void setState(String state) {
      this.state = state;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setUser(User user) {
      this.user = user;
   }

   /**
    * Builds a new JSONObject on each call from the current field values. The org.json put methods
    * drop a key whose value is null, so owner and user appear only when set, and a string field
    * set to null through its setter is left out as well. The links map is not written. Throws
    * JSONException when the library rejects a value, such as a non-finite double inside Owner.
    */
   public final JSONObject toJson() throws JSONException {
      JSONObject object = new JSONObject();
      object.put("imageUrl", this.imageUrl);
      object.put("title", this.title);
      object.put("owner", this.owner == null ? null : this.owner.toJson());
      object.put("description", this.description);
      object.put("start", this.start);
      object.put("end", this.end);
      object.put("participantCount", this.participantCount);
      object.put("categories", (Collection)this.categories);
      // User is reduced to an object holding only its attends value, e.g. {"attends":"x"}. A null
      // attends gives an empty inner object, because put drops the key.
      object.put("user", this.user == null ? null : new JSONObject().put("attends", this.user.getAttends()));
      object.put("state", this.state);
      object.put("id", this.id);
      object.put("mapUrl", this.mapUrl);
      return object;
   }

   /**
    * Plain holder for one category. The constructor takes id, title and logo in that order, which
    * differs from the field order.
    */
   public static final class Category {
      private String id;
      private String logo;
      private String title;

      public Category(String id, String title, String logo) {
         this.id = id;
         this.title = title;
         this.logo = logo;
      }

      public final String getId() {
         return this.id;
      }

      public final String getLogo() {
         return this.logo;
      }

      public final String getTitle() {
         return this.title;
      }

      public final void setId(String id) {
         this.id = id;
      }

      public final void setLogo(String logo) {
         this.logo = logo;
      }

      public final void setTitle(String title) {
         this.title = title;
      }
   }

   /**
    * Describes the event's owner with a location, a guild map and a rating, all set through the
    * constructor. The guilds map is stored as passed, without copying.
    */
   public static final class Owner {
      private String address;
      private HashMap<String, String> guilds;
      private double lat;
      private double lng;
      private String logoUrl;
      private Business.Rates rate;
      private String title;

      public Owner(String logoUrl, String title, HashMap<String, String> guilds, double lat, double lng, String address, Business.Rates rate) {
         this.logoUrl = logoUrl;
         this.title = title;
         this.guilds = guilds;
         this.lat = lat;
         this.lng = lng;
         this.address = address;
         this.rate = rate;
      }

      public final String getAddress() {
         return this.address;
      }

      public final HashMap<String, String> getGuilds() {
         return this.guilds;
      }

      public final double getLat() {
         return this.lat;
      }

      public final double getLng() {
         return this.lng;
      }

      public final String getLogoUrl() {
         return this.logoUrl;
      }

      public final Business.Rates getRate() {
         return this.rate;
      }

      public final String getTitle() {
         return this.title;
      }

      public final void setAddress(String address) {
         this.address = address;
      }

      public final void setGuilds(HashMap<String, String> guilds) {
         this.guilds = guilds;
      }

      public final void setLat(double lat) {
         this.lat = lat;
      }

      public final void setLng(double lng) {
         this.lng = lng;
      }

      public final void setLogoUrl(String logoUrl) {
         this.logoUrl = logoUrl;
      }

      public final void setRate(Business.Rates rate) {
         this.rate = rate;
      }

      public final void setTitle(String title) {
         this.title = title;
      }

      /**
       * Writes only logoUrl, title, lat, lng and address, so guilds and rate are not serialized.
       * lat and lng go through put(double), which throws JSONException for NaN or infinite values,
       * so an owner without a valid position makes the outer toJson fail too.
       */
      public final JSONObject toJson() throws JSONException {
         JSONObject object = new JSONObject();
         object.put("logoUrl", this.logoUrl);
         object.put("title", this.title);
         object.put("lat", this.lat);
         object.put("lng", this.lng);
         object.put("address", this.address);
         return object;
      }
   }

   /**
    * Holds a count and three double scores. The constructor order is count, popularity,
    * reliability, credibility, which differs from the field order, so positional callers must
    * follow the constructor.
    */
   public static final class Rate {
      private int count;
      private double credibility;
      private double popularity;
      private double reliability;

      public Rate(int count, double popularity, double reliability, double credibility) {
         this.count = count;
         this.popularity = popularity;
         this.reliability = reliability;
         this.credibility = credibility;
      }

      public final int getCount() {
         return this.count;
      }

      public final double getCredibility() {
         return this.credibility;
      }

      public final double getPopularity() {
         return this.popularity;
      }

      public final double getReliability() {
         return this.reliability;
      }

      public final void setCount(int count) {
         this.count = count;
      }

      public final void setCredibility(double credibility) {
         this.credibility = credibility;
      }

      public final void setPopularity(double popularity) {
         this.popularity = popularity;
      }

      public final void setReliability(double reliability) {
         this.reliability = reliability;
      }
   }

   /**
    * Wraps the single attends value that toJson writes under user.
    */
   public static final class User {
      private String attends;

      public User(String attends) {
         this.attends = attends;
      }

      public final String getAttends() {
         return this.attends;
      }

      public final void setAttends(String attends) {
         this.attends = attends;
      }
   }
}
