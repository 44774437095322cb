/*
 * Loads a wallet from initUrl and fills this instance with the transaction link, the active cards
 * and the archived card. getWallet starts a GET through JsonRequest, parses each JSON response in
 * its callback and emits this same Wallet object through a PublishSubject. setInitUrl has to be
 * called before getWallet, because initUrl starts empty. The active list and the archive object
 * are final and are reused across calls.
 */
package ir.telraro.android.model;

import android.content.Context;

import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;

public final class Wallet {
   private final ArrayList<WalletActiveItems> walletActiveItems = new ArrayList();
   private final WalletArchiveItems walletArchiveItems = new WalletArchiveItems();
   private String transactionUrl = "";
   private String initUrl = "";

   public final String getInitUrl() {
      return this.initUrl;
   }

   public final String getTransactionUrl() {
      return this.transactionUrl;
   }

   /**
    * The request is subscribed as soon as this method runs, not when the returned Observable is
    * subscribed. A PublishSubject does not replay, so a response that arrives before the caller
    * subscribes is not seen by it. Errors and completion from the request are passed on unchanged.
    */
   public final Observable<Wallet> getWallet(final Context context) {
      final PublishSubject<Wallet> obs = PublishSubject.create();
      // Parses the init response into this wallet and emits it
      JsonRequest.get(context, this.initUrl).subscribe((new JsonSubscriber() {
         @Override
         public void onCompleted() {
            obs.onCompleted();
         }

         @Override
         public void onError(Throwable e) {
            obs.onError(e);
         }

         @Override
         public void onNext(JSONObject json) {
            try {
            JSONObject links = json.optJSONObject("_links");
            // transactionUrl changes only when _links has a non-null transaction entry; otherwise
            // the earlier value stays.
            if(links != null && !links.isNull("transaction")) {
               Wallet wallet = Wallet.this;
               String transaction = links.getString("transaction");
               wallet.setTransactionUrl(transaction);
            }

            JSONArray active = json.optJSONArray("active");
            if(active != null) {
               int index = 0;
               // Indexes 0 through lastIndex are visited. An empty array gives lastIndex -1 and
               // skips the loop, while three entries give indexes 0, 1 and 2. Each parsed card is
               // appended and the list is never cleared, so a second getWallet call adds the cards
               // again.
               int lastIndex = json.getJSONArray("active").length() - 1;
               if(0 <= lastIndex) {
                  do {
                     JSONObject item = json.getJSONArray("active").getJSONObject(index);
                     ArrayList<WalletActiveItems> activeItems = Wallet.this.getWalletActiveItems();
                     WalletActiveItems activeItem = new WalletActiveItems();
                     activeItems.add(activeItem.parse(item));
                     if(index == lastIndex) {
                        break;
                     }

                     ++index;
                  } while(true);
               }
            }

            // The parameter is reused to hold the archived object, which is parsed into the single
            // shared WalletArchiveItems instance.
            json = json.optJSONObject("archived");
            if(json != null) {
               Wallet.this.getWalletArchiveItems().parse(json);
            }

            obs.onNext(Wallet.this);
            } catch (JSONException e) {
               throw new RuntimeException(e);
            }
         }
      }));
      return obs.subscribeOn(Schedulers.io());
   }

   public final ArrayList<WalletActiveItems> getWalletActiveItems() {
      return this.walletActiveItems;
   }

   public final WalletArchiveItems getWalletArchiveItems() {
      return this.walletArchiveItems;
   }

   public final void setInitUrl(String initUrl) {
      this.initUrl = initUrl;
   }

   public final void setTransactionUrl(String transactionUrl) {
      this.transactionUrl = transactionUrl;
   }
}
