/*
 * Fetches the user's favorite pages from the favorites URL and appends each item of the response's
 * data array to pages as a FavPage, then emits this object through a subject. Pages build up
 * across calls, except that a malformed item removes the additions from that response. A response
 * without data emits nothing, and request errors pass through to subscribers.
 */
package ir.telraro.android.user;

import android.content.Context;

import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;

public final class UserFavList {
   /**
    * Final and shared with callers through getPages, so the list is changed in place rather than
    * replaced.
    */
   private final ArrayList<FavPage> pages = new ArrayList<>();
   private boolean isBeforeConnection = true;

   public final ArrayList<FavPage> getPages() {
      return this.pages;
   }

   public final boolean isBeforeConnection() {
      return this.isBeforeConnection;
   }

   public final void setBeforeConnection(boolean isBeforeConnection) {
      this.isBeforeConnection = isBeforeConnection;
   }

   public final Observable<UserFavList> getFavPageList(Context c) {
      // A PublishSubject emits only to the subscribers present at that moment, so a subscriber
      // that arrives after the response gets nothing from it.
      final PublishSubject observable = PublishSubject.create();
      String url = API.getDefault().FAVORITE_PAGES_URL;
      JsonRequest request = JsonRequest.get(c, url);
      request.subscribe(new JsonSubscriber() {
         @Override
         public void onNext(JSONObject json) {
            UserFavList.this.setBeforeConnection(false);
            // Without a data key, neither onNext nor onError is sent, although isBeforeConnection
            // is already false.
            if (json.has("data")) {
               JSONArray dataArr;
               try {
                  dataArr = json.getJSONArray("data");
               } catch (JSONException e) {
                  // A data value that is not an array is rethrown unchecked from the callback
                  // instead of reaching subscribers.
                  throw new RuntimeException(e);
               }

               // Size before this response. Example: with 5 pages held, a failure at the third new
               // item leaves items at indexes 5 and 6, which subList(5, 7).clear() removes.
               final int startSize = UserFavList.this.getPages().size();
               try {
                  int lastIndex = dataArr.length() - 1;
                  if (lastIndex >= 0) {
                     int i = 0;

                     while (true) {
                        JSONObject jObj = dataArr.getJSONObject(i);
                        UserFavList.this.getPages().add(new FavPage(jObj));
                        if (i == lastIndex) {
                           break;
                        }

                        ++i;
                     }
                  }

                  // A malformed item stops the loop; items already appended are removed, the list
                  // counts as not fetched again (so a retry requests it) and the error is passed on.
                  observable.onNext(UserFavList.this);
               } catch (JSONException e) {
                  e.printStackTrace();
                  UserFavList.this.getPages().subList(startSize, UserFavList.this.getPages().size()).clear();
                  UserFavList.this.setBeforeConnection(true);
                  observable.onError(e);
               }
            }

         }

         @Override
         public void onCompleted() {
         }

         @Override
         public void onError(Throwable e) {
            observable.onError(e);
         }
      });
      return observable.subscribeOn(Schedulers.io());
   }
}
