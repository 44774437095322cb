/*
 * Fetches a list of handpicked items from the server and shows them as a vertical list of
 * image-and-title rows that open the matching item on tap. onCreate sets the layout, builds the
 * image options, wires the toolbar and the retry widget, then starts the first fetch. Each fetch
 * switches the widget to its loading state, and the subscriber hides it again before either
 * showing the error state or parsing the "items" array into a fresh adapter. The retry widget
 * calls the same fetch again, and each row holder reads the activity's option field, so that field
 * must be set before any fetch.
 */
package ir.telraro.android.activity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ir.telraro.android.model.entity.HandpickedItem;

public final class AllHandpickedActivity extends AppCompatActivity {

  public static final Companion Companion;
  /**
   * Intent extra key whose string value is passed to fetchList, so callers must put the list
   * identifier under "all".
   */
  public static final java.lang.String ALL;
  /**
   * Assigned in onCreate before the first fetch and read by every row holder when it loads an
   * image.
   */
  private com.nostra13.universalimageloader.core.DisplayImageOptions option;

  /**
   * Each call starts a new request; both the error and the success paths hide the loading state
   * first, so the widget never stays in loading once a result arrives, while onCompleted does
   * nothing.
   */
  private final void importDataFromServer() {
    showLoading();

    // the mask 4 makes the third argument take its default value
    ir.telraro.android.network.ApiClient.fetchList(this, getIntent().getStringExtra(ALL)).subscribe(new ir.telraro.android.network.JsonSubscriber() {

      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(java.lang.Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        ir.telraro.android.activity.AllHandpickedActivity.this.hideLoading();
        ir.telraro.android.activity.AllHandpickedActivity.this.showError();
      }

      @Override
      public void onNext(org.json.JSONObject json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        ir.telraro.android.activity.AllHandpickedActivity.this.hideLoading();
        // Every successful response replaces the adapter, so a retry rebuilds the list rather than
        // appending to it.
        ir.telraro.android.activity.AllHandpickedActivity.this.updateView(json);
      }
    });
  }

  private final void initToolbar() {
    ((ir.telraro.android.view.CustomToolbar) findViewById(ir.telraro.android.R.id.toolbar)).setTitle(getString(ir.telraro.android.R.string.toolbarTitle_ahp)).setRightButtonOnClickListener((android.view.View.OnClickListener)new android.view.View.OnClickListener() {

      @Override
      public final void onClick(android.view.View view) {
        // The right toolbar button behaves like the system back button.
        AllHandpickedActivity.super.onBackPressed();
      }
    });
  }

  private final void initViews() {
    ((androidx.recyclerview.widget.RecyclerView) findViewById(ir.telraro.android.R.id.rcvMain)).setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager)new androidx.recyclerview.widget.LinearLayoutManager((android.content.Context)this, 1, false));
    // Adapts importDataFromServer to the Kotlin Function0 that the retry widget expects; invoke
    // must return Unit.INSTANCE to satisfy that type.
    final class ImportRetry extends Lambda implements Function0 {
      ImportRetry() {
        super(0);
      }

      @Override
      public java.lang.Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
      }

      public final void invokeAction() {
        importDataFromServer();
      }
    }
    ((ir.telraro.android.view.LoadingRetryWidget) findViewById(ir.telraro.android.R.id.wLoadRetry)).setOnRetryListener((Function0<Unit>)new ImportRetry());
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ir.telraro.android.util.ActivityHelper.setLayout((android.app.Activity)this, ir.telraro.android.R.layout.activity_all_handpicked);
    ir.telraro.android.AnalyticsTracker.trackScreen(ir.telraro.android.AnalyticsCategory.ALL_HAND_PICKED);
    // Images are cached on disk but not in memory, so a row scrolled back into view reloads from
    // the disk cache.
    com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
    Intrinsics.checkExpressionValueIsNotNull(displayOptions, "DisplayImageOptions.Buil\u2026\n                .build()");
    option = displayOptions;
    initToolbar();
    initViews();
    // The fetch runs last so the retry listener is already attached if the first request fails.
    importDataFromServer();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  public final void hideLoading() {
    ((ir.telraro.android.view.LoadingRetryWidget) findViewById(ir.telraro.android.R.id.wLoadRetry)).hideLoading();
  }

  public final void showError() {
    ((ir.telraro.android.view.LoadingRetryWidget) findViewById(ir.telraro.android.R.id.wLoadRetry)).showError();
  }

  public final void showLoading() {
    ((ir.telraro.android.view.LoadingRetryWidget) findViewById(ir.telraro.android.R.id.wLoadRetry)).showLoading();
  }

  /**
   * A missing or non-array "items" field is rethrown unchecked, so it leaves through onNext
   * instead of reaching showError here.
   */
  public final void updateView(org.json.JSONObject json) {
    Intrinsics.checkParameterIsNotNull(json, "json");
    java.util.List<HandpickedItem> itemList;
    try {
      itemList = HandpickedItem.parseList(json.getJSONArray("items"));
    } catch (org.json.JSONException e) {
      throw new RuntimeException(e);
    }
    ((androidx.recyclerview.widget.RecyclerView) findViewById(ir.telraro.android.R.id.rcvMain)).setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>)new AHPAdapter(this, itemList));
  }



  static {
    Companion = new Companion(null);
    ALL = "all";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }


  /**
   * Inner rather than static so its holders can read the activity's option field; an empty list
   * gives zero rows.
   */
  public final class AHPAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ir.telraro.android.activity.AllHandpickedActivity.AHPAdapter.AHPItemViewHolder> {
    private final android.content.Context context;
    private final java.util.List<HandpickedItem> itemList;

    public final android.content.Context getContext() {
      return context;
    }

    public final java.util.List<HandpickedItem> getItemList() {
      return itemList;
    }

    @Override
    public int getItemCount() {
      return itemList.size();
    }

    @Override
    public void onBindViewHolder(ir.telraro.android.activity.AllHandpickedActivity.AHPAdapter.AHPItemViewHolder holder, int position) {
      // A null holder is skipped and nothing is bound.
      if (holder != null) {
        holder.update(itemList.get(position));
        Unit unit = Unit.INSTANCE;
      }
    }

    /**
     * viewType is ignored because every row uses the same layout; the view is inflated without a
     * parent, so the layout's root layout_width and layout_height are not applied.
     */
    @Override
    public ir.telraro.android.activity.AllHandpickedActivity.AHPAdapter.AHPItemViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      return new AHPItemViewHolder(context);
    }

    public AHPAdapter(android.content.Context context, java.util.List<HandpickedItem> itemList) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(itemList, "itemList");
      this.context = context;
      this.itemList = itemList;
    }


    public final class AHPItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      private final android.content.Context context;

      public final android.content.Context getContext() {
        return context;
      }

      /**
       * The grey placeholder is set first so a recycled row does not keep showing the previous
       * item's image while the new one loads; the click listener is replaced on every bind.
       */
      public final void update(final HandpickedItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        ((com.makeramen.roundedimageview.RoundedImageView)itemView.findViewById(ir.telraro.android.R.id.ivItem)).setImageResource(ir.telraro.android.R.color.border_gray);
        ir.telraro.android.AnalyticsTracker.getImageLoader().displayImage(item.getImageUrl(), (com.makeramen.roundedimageview.RoundedImageView)itemView.findViewById(ir.telraro.android.R.id.ivItem), option);
        ((ir.telraro.android.view.CustomTextView)itemView.findViewById(ir.telraro.android.R.id.tvTitle)).setText((java.lang.CharSequence)item.getTitle());
        itemView.setOnClickListener((android.view.View.OnClickListener)new android.view.View.OnClickListener() {

          @Override
          public final void onClick(android.view.View view) {
            android.content.Intent intent = new android.content.Intent(getContext(), ir.telraro.android.activity.HandPickedActivity.class);
            // The target screen receives the item id under the EXTRA_SELF key defined by
            // HandPicked.
            intent.putExtra(ir.telraro.android.model.HandPicked.Companion.getEXTRA_SELF(), item.getId());
            getContext().startActivity(intent);
            // The click is tracked after the launch, with the item title as the label and 0 as the
            // value.
            ir.telraro.android.AnalyticsTracker.track(ir.telraro.android.AnalyticsCategory.ALL_HAND_PICKED.getValue(), ir.telraro.android.AnalyticsAction.CLICK.getValue(), item.getTitle(), 0L);
          }
        });
      }

      public AHPItemViewHolder(android.content.Context context) {
        super(android.view.View.inflate(context, ir.telraro.android.R.layout.item_ahp, (android.view.ViewGroup)null));
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
      }

    }

  }

}
