/*
 * Builds one horizontal market row for a bundle. It inflates a title and a RecyclerView whose
 * adapter binds each bundle item into a VH that shows the item's cost, its title and a rounded
 * image. A tap on an item row is pushed into a PublishSubject. The subscriber set up in the
 * constructor logs an analytics event and opens the market item screen with that item's self URL.
 * Each bind gives VH three delayed retries when its image fails to load, and a retry runs only
 * while the holder still shows the same item. freeMemory detaches the adapter.
 */
package ir.telraro.android.activity;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.R;
import ir.telraro.android.mainpage.listener.PagerScrollListener;
import ir.telraro.android.model.Market;
import ir.telraro.android.model.MarketBundleItem;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.Util;
import ir.telraro.android.view.CustomTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Implements MarketListItem so the screen that owns these rows can release each row's adapter
 * through freeMemory.
 */
public final class MarketBundleView implements MarketListItem {
   private final Context context;
   private final Market.BundleResponseItem bundleResponseItem;
   private final View mView;
   /**
    * Carries the tapped bundle item from row click listeners to the handler subscribed in the
    * constructor; getItemClick exposes it, so other code can also observe taps.
    */
   private final PublishSubject<MarketBundleItem> itemClick;
   private final LinearLayoutManager layoutManager;

   public MarketBundleView(Context context, Market.BundleResponseItem bundleResponseItem) {
      this.context = context;
      this.bundleResponseItem = bundleResponseItem;
      View view = View.inflate(this.context, R.layout.view_market_bundle, (ViewGroup)null);
      this.mView = view;
      PublishSubject<MarketBundleItem> subject = PublishSubject.create();
      this.itemClick = subject;
      // Orientation 0 is horizontal, and reverseLayout is true, so items are laid out from the end
      // of the row instead of from its start.
      this.layoutManager = new LinearLayoutManager(this.context, 0, true);
      ((CustomTextView)this.mView.findViewById(R.id.tvBundleTitle)).setText(this.bundleResponseItem.getTitle());
      ((RecyclerView)this.mView.findViewById(R.id.rvMarketBundle)).setLayoutManager((RecyclerView.LayoutManager)this.layoutManager);
      ((RecyclerView)this.mView.findViewById(R.id.rvMarketBundle)).setAdapter((RecyclerView.Adapter)(new RecyclerView.Adapter<MarketBundleView.VH>() {
         // Reads the size from the bundle's item list on every call, so the count always follows
         // the list held by bundleResponseItem.
         public int getItemCount() {
            return MarketBundleView.this.getBundleResponseItem().getItems().size();
         }

         // Binding refreshes the texts, resets the image retries and replaces the row's click
         // listener; the listener looks the item up by the position captured here at tap time, so
         // it reports whatever sits at that index when tapped.
         public void onBindViewHolder(MarketBundleView.VH holder, final int position) {
            MarketBundleItem item = (MarketBundleItem)MarketBundleView.this.getBundleResponseItem().getItems().get(position);
            if(holder != null) {
               holder.update(item);
            }

            if(holder != null) {
               View itemView = holder.itemView;
               if(itemView != null) {
                  itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                     public final void onClick(View clicked) {
                        MarketBundleView.this.getItemClick().onNext(MarketBundleView.this.getBundleResponseItem().getItems().get(position));
                     }
                  }));
               }
            }

         }

         // The parent is ignored: View.inflate with a null root drops the row's root layout
         // params, and RecyclerView supplies default ones.
         public MarketBundleView.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MarketBundleView.VH(MarketBundleView.this.getContext());
         }
      }));
      ((RecyclerView)this.mView.findViewById(R.id.rvMarketBundle)).addOnScrollListener((RecyclerView.OnScrollListener)(new PagerScrollListener()));
      // Subscribed once for the life of this view; each tap sends an analytics event with an empty
      // label and value 0, then opens the purchase screen for the item's self URL.
      this.itemClick.subscribe(new Action1<MarketBundleItem>() {
         public final void call(MarketBundleItem item) {
            Analytics.track(AnalyticsCategory.DUNRO_MARKET, AnalyticsAction.DUNRO_MARKET_SHOW_PRODUCT, "", 0L);
            MarketActivityKt.promptBuyItemFromMarket(MarketBundleView.this.getContext(), item.getSelf());
         }
      });
   }

   /**
    * After this the row shows no items, and nothing in this class sets an adapter again.
    */
   public void freeMemory() {
      ((RecyclerView)this.mView.findViewById(R.id.rvMarketBundle)).setAdapter((RecyclerView.Adapter)null);
   }

   public final Market.BundleResponseItem getBundleResponseItem() {
      return this.bundleResponseItem;
   }

   public final Context getContext() {
      return this.context;
   }

   public final PublishSubject<MarketBundleItem> getItemClick() {
      return this.itemClick;
   }

   public final LinearLayoutManager getLayoutManager() {
      return this.layoutManager;
   }

   public final View getMView() {
      return this.mView;
   }

   /**
    * Holds one bundle card; retriesLeft belongs to the holder and is reset on every bind, so after
    * recycling the retry count applies to the item bound last.
    */
   final class VH extends RecyclerView.ViewHolder {
      private final Lazy optionLazy;
      // Retries left for the image of the item bound last
      private int retriesLeft;
      // metadata of the lazily created "option" property
      final KProperty[] delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VH.class), "option", "getOption()Lcom/nostra13/universalimageloader/core/DisplayImageOptions;"))};

      /**
       * The row layout is inflated with no parent; the display options are only described here and
       * are built on the first getOption call.
       */
      public VH(final Context context) {
         super(View.inflate(context, R.layout.item_market_bundle, (ViewGroup)null));
         this.optionLazy = LazyKt.lazy((Function0)(new Function0<DisplayImageOptions>() {
            public final DisplayImageOptions invoke() {
               // Rounded corners of 5dp converted to pixels, with memory caching off and disk
               // caching on.
               return (new DisplayImageOptions.Builder()).displayer(new RoundedBitmapDisplayer((int)Util.dpToPx(context, 5.0F))).cacheInMemory(false).cacheOnDisk(true).build();
            }
         }));
      }

      /**
       * Shows a gray placeholder first, so a recycled row does not keep the previous item's
       * picture while the new one loads or after every retry fails.
       */
      final void displayImage(final MarketBundleItem item) {
         ((ImageView)this.itemView.findViewById(R.id.ivMarketBundle)).setImageResource(R.color.line_gray);
         Analytics.getImageLoader().displayImage(item.getImageUrl(), (ImageView)this.itemView.findViewById(R.id.ivMarketBundle), this.getOption(), (ImageLoadingListener)(new ImageLoadingListener() {
            public void onLoadingCancelled(String imageUri, View view) {
            }

            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
               // retry loading the image after a delay, a few times, while this row still shows the item
               if(VH.this.retriesLeft-- <= 0) {
                  // Post-decrement: after update sets 3, failures one to three schedule a retry (3
                  // to 2, 2 to 1, 1 to 0), and the fourth failure returns here, leaving the
                  // placeholder.
                  return;
               }
               // Posted on the bundle's root view with a 2000 ms delay; in that time the holder
               // may be recycled to another item, which the check below catches.
               MarketBundleView.this.getMView().postDelayed((Runnable)(new Runnable() {
                  public final void run() {
                     int position = VH.this.getAdapterPosition();
                     // Gives up if the holder is no longer bound, or if its position now holds a
                     // different object; the check compares references, not contents.
                     if(position == RecyclerView.NO_POSITION || MarketBundleView.this.getBundleResponseItem().getItems().get(position) != item) {
                        return;
                     }
                     ActivityUtils.runAll(new Function0[]{(Function0)(new Function0<Unit>() {
                        public final Unit invoke() {
                           // Calls displayImage again with the same item and not update, so the
                           // remaining retriesLeft carries over instead of being reset to 3.
                           VH.this.displayImage(item);
                           return Unit.INSTANCE;
                        }
                     })});
                  }
               }), 2000L);
            }

            public void onLoadingStarted(String imageUri, View view) {
            }
         }));
      }

      /**
       * Returns this holder's DisplayImageOptions, built once on the first call and reused
       * afterwards; each holder builds its own instance.
       */
      public final DisplayImageOptions getOption() {
         Lazy lazy = this.optionLazy;
         KProperty property = delegatedProperties[0];
         return (DisplayImageOptions)lazy.getValue();
      }

      /**
       * Setting retriesLeft to 3 before displayImage gives each newly bound item its own three
       * delayed retries.
       */
      public final void update(MarketBundleItem item) {
         ((CustomTextView)this.itemView.findViewById(R.id.tvBundleCost)).setText(String.valueOf(item.getCost()));
         ((CustomTextView)this.itemView.findViewById(R.id.tvBundleDescription)).setText(item.getTitle());
         this.retriesLeft = 3;
         this.displayImage(item);
      }
   }
}
