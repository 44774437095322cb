/*
 * Loads a user's events page by page from the server and keeps them in memory. getUserEvent
 * requests the URL from initUrlOrNext and parses the items into Event objects. It replaces
 * newEventsList with that page, stores the response's next link, appends the page to events, then
 * emits this same object. The first call uses the user-events URL built from userId; later calls
 * follow the stored next link, so repeated calls walk through the pages.
 */
package ir.telraro.android.user;

import android.content.Context;

import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.model.Links;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

public final class UserEvents {
   private final String LINKS_JKEY = "_links";
   private final String NEXT_JKEY = "next";
   private final String ITEMS_JKEY = "items";
   /**
    * Cleared on the first response, before parsing, so it is false even if that page then fails to
    * parse.
    */
   private boolean isBeforeConnection = true;
   /**
    * Must be set before the first getInitUrl call, because the URL built then is cached.
    */
   private String userId = "";
   // built from the user id on first access
   private String initUrl;
   /**
    * Starts as an empty string; an empty or blank value means that the initial URL is used.
    */
   private String next;
   /**
    * Every event loaded so far, in page order; newEventsList holds only the latest page.
    */
   private ArrayList<Event> events;
   private ArrayList<Event> newEventsList;

   public final String getUserId() {
      return this.userId;
   }

   public final void setUserId(String value) {
      this.userId = value;
   }

   /**
    * Synchronized so that concurrent first calls build the URL once; after that, a later setUserId
    * does not change it.
    */
   public final synchronized String getInitUrl() {
      if (this.initUrl == null) {
         this.initUrl = this.createInitUrl();
      }
      return this.initUrl;
   }

   private final String createInitUrl() {
      return API.getDefault().getUsersEvents(this.userId);
   }

   private final String initUrlOrNext() {
      String next = this.next;
      // Example: next "" or "  " gives the user-events URL, while a next link stored from the last
      // response is used as it is.
      return next == null || isBlank(next) ? this.getInitUrl() : next;
   }

   /**
    * Blank means every char is whitespace or a space char, so an empty string is blank, and so is
    * a no-break space, which isSpaceChar accepts.
    */
   private static boolean isBlank(CharSequence text) {
      for (int index = 0; index < text.length(); index++) {
         char ch = text.charAt(index);
         if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
            return false;
         }
      }
      return true;
   }

   public final String getNext() {
      return this.next;
   }

   public final void setNext(String next) {
      this.next = next;
   }//END ============= NEXT ============

   public final boolean isBeforeConnection() {
      return this.isBeforeConnection;
   }

   public final void setBeforeConnection(boolean isBeforeConnection) {
      this.isBeforeConnection = isBeforeConnection;
   }//END ============= ISBEFORECONNECTION ============

   public final ArrayList<Event> getEvents() {
      return this.events;
   }

   public final void setEvents(ArrayList<Event> events) {
      this.events = events;
   }//END ============= EVENTS ============

   public final ArrayList<Event> getNewEventsList() {
      return this.newEventsList;
   }

   public final void setNewEventsList(ArrayList<Event> newEventsList) {
      this.newEventsList = newEventsList;
   }//END ============= EVENT_LIST ============

   public final Observable<UserEvents> getUserEvent(Context c) {
      // A ReplaySubject keeps every emission, so a subscriber that arrives after a page was parsed
      // still receives it.
      final ReplaySubject<UserEvents> observable = ReplaySubject.create();
      JsonRequest request = JsonRequest.create(c, this.initUrlOrNext(), null);
      request.subscribe(new JsonSubscriber() {
         @Override
         public void onNext(JSONObject json) {
            UserEvents.this.setBeforeConnection(false);
            try {
               JSONArray arr = json.getJSONArray(UserEvents.this.ITEMS_JKEY);
               // Cleared first so it holds only this page. A bad item throws before addAll, so
               // events stays unchanged and the error is passed on.
               UserEvents.this.getNewEventsList().clear();
               // Walks indexes 0 to lastIndex inclusive: 3 items give lastIndex 2 and indexes 0,
               // 1, 2. An empty items array gives −1, skips the loop and leaves an empty page.
               int lastIndex = arr.length() - 1;
               if (lastIndex >= 0) {
                  int index = 0;

                  while(true) {
                     UserEvents.this.getNewEventsList().add(UserEvents.Event.Companion.jsonToEvent(arr.getJSONObject(index)));
                     if (index == lastIndex) {
                        break;
                     }

                     ++index;
                  }
               }

               // Without "_links", next keeps its previous value. With "_links" but no "next",
               // getString throws before the events are appended, and the error is passed on.
               if (json.has(UserEvents.this.LINKS_JKEY)) {
                  UserEvents users = UserEvents.this;
                  String nextUrl = json.getJSONObject(UserEvents.this.LINKS_JKEY).getString(UserEvents.this.NEXT_JKEY);
                  users.setNext(nextUrl);
               }
               UserEvents.this.getEvents().addAll(UserEvents.this.getNewEventsList());

               observable.onNext(UserEvents.this);
            } catch (JSONException e) {
               e.printStackTrace();
               observable.onError(e);
            }

         }

         @Override
         public void onCompleted() {
         }

         @Override
         public void onError(Throwable e) {
            // Request failures reach subscribers unchanged, while next and events keep their
            // values.
            observable.onError(e);
         }
      });
      // Emits this UserEvents once per parsed page and forwards request and parse errors.
      return observable.subscribeOn(Schedulers.io());
   }

   public UserEvents() {
      super();
      // An empty next sends the first request to the initial URL.
      this.next = "";
      this.events = new ArrayList<>();
      this.newEventsList = new ArrayList<>();
   }

   /**
    * One event item; the defaults are empty strings, a zero count and times, and an empty links
    * map.
    */
   public static final class Event {
      private String imageUrl;
      private String title;
      private String owner;
      private int participantCount;
      /**
       * start and end hold the longs read from the server as they are; no unit conversion happens
       * here.
       */
      private long start;
      private long end;
      private String state;
      private Map<String, String> links;
      public static final Companion Companion = new Companion();

      public final String getImageUrl() {
         return this.imageUrl;
      }

      public final void setImageUrl(String imageUrl) {
         this.imageUrl = imageUrl;
      }//END ============= imageUrl ============

      public final String getTitle() {
         return this.title;
      }

      public final void setTitle(String title) {
         this.title = title;
      }//END ============= title ============

      public final String getOwner() {
         return this.owner;
      }

      public final void setOwner(String owner) {
         this.owner = owner;
      }//END ============= owner ============

      public final int getParticipantCount() {
         return this.participantCount;
      }

      public final void setParticipantCount(int participantCount) {
         this.participantCount = participantCount;
      }//END ============= participantCount ============

      public final long getStart() {
         return this.start;
      }

      public final void setStart(long start) {
         this.start = start;
      }//END ============= start ============

      public final long getEnd() {
         return this.end;
      }

      public final void setEnd(long end) {
         this.end = end;
      }//END ============= end ============

      public final String getState() {
         return this.state;
      }

      public final void setState(String state) {
         this.state = state;
      }//END ============= state ============

      public final Map<String, String> getLinks() {
         return this.links;
      }

      public final void setLinks(Map<String, String> links) {
         this.links = links;
      }//END ============= links ============

      /**
       * Writes every field except links.
       */
      public final JSONObject toJson() throws JSONException {
         JSONObject o = new JSONObject();
         o.put("imageUrl", this.imageUrl);
         o.put("title", this.title);
         o.put("owner", this.owner);
         o.put("participantCount", this.participantCount);
         o.put("start", this.start);
         o.put("end", this.end);
         o.put("state", this.state);
         return o;
      }

      public Event() {
         this.imageUrl = "";
         this.title = "";
         this.owner = "";
         this.state = "";
         this.links = new HashMap<>();
      }

      public static final class Companion {
         /**
          * Every key is required: a missing key, or a value that cannot be read as the requested
          * type, makes a getter throw JSONException, which getUserEvent turns into an error for
          * the whole page.
          */
         public final UserEvents.Event jsonToEvent(JSONObject json) throws JSONException {
            UserEvents.Event event = new UserEvents.Event();
            String value = json.getString("imageUrl");
            event.setImageUrl(value);
            value = json.getString("title");
            event.setTitle(value);
            value = json.getString("owner");
            event.setOwner(value);
            event.setParticipantCount(json.getInt("participantCount"));
            event.setStart(json.getLong("start"));
            event.setEnd(json.getLong("end"));
            value = json.getString("state");
            event.setState(value);
            // Links.fromJson turns the _links object into the String map that is stored in links.
            Map<String, String> links = Links.fromJson(json.getJSONObject("_links"));
            event.setLinks(links);
            return event;
         }

         /**
          * Private constructor; callers go through Event.Companion.
          */
         private Companion() {
         }
      }
   }
}
