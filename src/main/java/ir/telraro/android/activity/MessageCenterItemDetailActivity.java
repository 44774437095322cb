/*
 * Shows a single message-center message. onCreate reads a JSON string from the launch intent's
 * JSON extras under MessageCenterActivity's detail key and parses it into a MessageItem. It then
 * fills in the title, the description, the formatted date, an optional image and an optional
 * destination button. The image loads only for a URL that is not blank, uses lazily built rounded
 * options, and resizes its view to the bitmap's aspect ratio once loaded. The destination button
 * appears only for a non-empty destination title and starts the intent built from the item's
 * destination data, if there is one.
 */
package ir.telraro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.model.MessageCenter;
import ir.telraro.android.model.destination.Destination;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.CustomToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageCenterItemDetailActivity extends AppCompatActivity {
   /**
    * Options are built on the first getOption call rather than in the constructor, which runs
    * before the activity is attached to a context; they use 6dp rounded corners and disk caching
    * only.
    */
   private final Lazy optionLazy;
   // metadata of the lazily created "option" property
   static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageCenterItemDetailActivity.class), "option", "getOption()Lcom/nostra13/universalimageloader/core/DisplayImageOptions;"))};

   public MessageCenterItemDetailActivity() {
      this.optionLazy = LazyKt.lazy((Function0)(new Function0<DisplayImageOptions>() {
         public final DisplayImageOptions invoke() {
            return (new DisplayImageOptions.Builder()).displayer(new RoundedBitmapDisplayer((int)AppUtils.dpToPx(MessageCenterItemDetailActivity.this, 6.0F))).cacheInMemory(false).cacheOnDisk(true).build();
         }
      }));
   }

   private final void initViews(final MessageCenter.MessageItem item) {
      ((CustomTextView)this.findViewById(R.id.tvTitle)).setText(item.getTitle());
      ((CustomTextView)this.findViewById(R.id.tvDescription)).setText(item.getDescription());
      ((CustomTextView)this.findViewById(R.id.tvDate)).setText(ActivityUtils.formatDate(item.getCreatedAt()));
      boolean flag;
      // isBlank treats empty and whitespace-only URLs alike; in either case loading is skipped and
      // the image view keeps the visibility set in its layout.
      if(!StringsKt.isBlank(item.getImageUrl())) {
         flag = true;
      } else {
         flag = false;
      }

      if(flag) {
         ((ImageView)this.findViewById(R.id.ivMessageCenterItem)).setVisibility(View.VISIBLE);
         Analytics.getImageLoader().displayImage(item.getImageUrl(), (ImageView)this.findViewById(R.id.ivMessageCenterItem), this.getOption(), (ImageLoadingListener)(new ImageLoadingListener() {
            public void onLoadingCancelled(String imageUri, View view) {
            }

            // Example: a 400 by 300 bitmap gives a ratio of 0.75, so a view currently 1000 px wide
            // is given a height of 750 px.
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
               // keep the image's aspect ratio at the view's width
               float ratio = (float)loadedImage.getHeight() / (float)loadedImage.getWidth();
               ((ImageView)MessageCenterItemDetailActivity.this.findViewById(R.id.ivMessageCenterItem)).getLayoutParams().height = (int)((float)((ImageView)MessageCenterItemDetailActivity.this.findViewById(R.id.ivMessageCenterItem)).getWidth() * ratio);
               ((ImageView)MessageCenterItemDetailActivity.this.findViewById(R.id.ivMessageCenterItem)).requestLayout();
            }

            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            public void onLoadingStarted(String imageUri, View view) {
            }
         }));
      }

      // flag is reused from the image check and overwritten in every branch here: a null title and
      // an empty title both set it to true.
      CharSequence destinationTitle = item.getDestinationTitle();
      if(destinationTitle != null) {
         if(destinationTitle.length() == 0) {
            flag = true;
         } else {
            flag = false;
         }
      } else {
         flag = true;
      }

      // Shows the button only for a non-null, non-empty title; unlike the image URL check, a
      // whitespace-only title still shows it.
      if(!flag) {
         ((CustomTextView)this.findViewById(R.id.btnDestinationTitle)).setText(item.getDestinationTitle());
         ((CustomTextView)this.findViewById(R.id.btnDestinationTitle)).setVisibility(View.VISIBLE);
         ((CustomTextView)this.findViewById(R.id.btnDestinationTitle)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View view) {
               // A new Destination is built on each tap from the item's data; when it yields no
               // intent, nothing is tracked and nothing is started.
               Intent destinationIntent = (new Destination(item.getDestinationData())).getDestinationIntent(MessageCenterItemDetailActivity.this);
               if(destinationIntent != null) {
                  Analytics.track(AnalyticsCategory.NOTIFICATION_INFO, AnalyticsAction.NOTIFICATION_INFO_MORE_DETAIL, "", 0L);
                  MessageCenterItemDetailActivity.this.startActivity(destinationIntent);
               }

            }
         }));
      }

   }

   /**
    * Returns the activity's single options object, built on the first call and reused afterwards.
    */
   public final DisplayImageOptions getOption() {
      Lazy lazy = this.optionLazy;
      KProperty property = delegatedProperties[0];
      return (DisplayImageOptions)lazy.getValue();
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityUtils.setContentView(this, R.layout.activity_message_center_item_detail);
      // The status bar color can only be set from API 21 (Lollipop) onward; older devices keep the
      // status bar from the theme.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.statusbar_gray));
      }

      ((CustomToolbar)this.findViewById(R.id.toolbar)).setOnBackClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            MessageCenterItemDetailActivity.this.onBackPressed();
         }
      }));
      // The message is a JSON string nested inside the intent's JSON extras, so it is parsed
      // twice: once out of the extras, and once more into a JSONObject for MessageItem.parse.
      JSONObject json = AppUtils.intentToJson(this.getIntent());
      try {
         this.initViews((new MessageCenter.MessageItem()).parse(new JSONObject(json.getString(MessageCenterActivity.Companion.getMESSAGE_ITEM_DETAIL()))));
      } catch (JSONException e) {
         // A missing key or a malformed message is rethrown as an unchecked exception, so the
         // activity fails during creation instead of showing empty views.
         throw new RuntimeException(e);
      }
   }

   protected void onResume() {
      super.onResume();
      // Logged on every resume, so each return to this screen counts as another view.
      Analytics.trackScreen(ScreenName.NOTIFICATION_INFO);
   }
}
