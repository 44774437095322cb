package ir.telraro.android.activity;

import android.support.v7.a.e_2;

import c.c.b.k;
import c.c.b.l;
import c.j;

import ir.telraro.android.model.entity.HandpickedItem;

/**
 * Lists every handpicked item for the key passed in the starting intent under the ALL extra.
 * Tapping an entry opens HandPickedActivity for that item.
 */
public final class AllHandpickedActivity extends e_2 {

  public static final Companion Companion;
  public static final java.lang.String ALL;
  private com.d.a.b.c_2 option;

  /**
   * Shows the loading widget, then requests the list. Either outcome hides loading first. Success
   * installs a new adapter, while failure shows the retry widget's error state. The retry listener
   * calls this again.
   */
  private final void importDataFromServer() {
    showLoading();

    // the mask 4 makes the third argument take its default value
    ir.telraro.android.network.ApiClient.fetchList(this, getIntent().getStringExtra(ALL), false, 4, null).a((rx.d_2)new ir.telraro.android.network.JsonSubscriber() {

      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(java.lang.Throwable e) {
        k.b(e, "e");
        ir.telraro.android.activity.AllHandpickedActivity.this.hideLoading();
        ir.telraro.android.activity.AllHandpickedActivity.this.showError();
      }

      @Override
      public void onNext(org.json.JSONObject json) {
        k.b(json, "json");
        ir.telraro.android.activity.AllHandpickedActivity.this.hideLoading();
        ir.telraro.android.activity.AllHandpickedActivity.this.updateView(json);
      }
    });
  }

  private final void initToolbar() {
    ((ir.telraro.android.view.CustomToolbar) findViewById(ir.telraro.android.R.id.toolbar)).setTitle(getString(ir.telraro.android.R.string.toolbarTitle_ahp)).setNavigationIcon(ir.telraro.android.R.drawable.rtl_back).setNavigationOnClickListener((android.view.View.OnClickListener)new android.view.View.OnClickListener() {

      @Override
      public final void onClick(android.view.View view) {
        // Acts the same as the system back key, since this class does not override back handling.
        AllHandpickedActivity.super.onBackPressed();
      }
    });
  }

  private final void initViews() {
    ((android.support.v7.widget.RecyclerView) findViewById(ir.telraro.android.R.id.rcvMain)).setLayoutManager((android.support.v7.widget.RecyclerView.h)new android.support.v7.widget.LinearLayoutManager((android.content.Context)this, 1, false));
    // Wraps importDataFromServer in the zero-argument callback the retry widget takes. invoke has
    // to return the unit value.
    final class ImportRetry extends l implements c.c.a.a_2 {
      ImportRetry() {
        super(0);
      }

      @Override
      public java.lang.Object invoke() {
        invokeAction();
        return j.a;
      }

      public final void invokeAction() {
        importDataFromServer();
      }
    }
    ((ir.telraro.android.view.LoadingRetryWidget) findViewById(ir.telraro.android.R.id.wLoadRetry)).setOnRetryListener((c.c.a.a_2)new ImportRetry());
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ir.telraro.android.util.ActivityHelper.setLayout((android.app.Activity)this, ir.telraro.android.R.layout.activity_all_handpicked);
    ir.telraro.android.AnalyticsTracker.trackScreen(ir.telraro.android.AnalyticsCategory.ALL_HAND_PICKED);
    // Built once per activity and shared by every row's image load through the option field.
    com.d.a.b.c_2 displayOptions = new com.d.a.b.c_2.a_2().a(false).b(true).a();
    k.a(displayOptions, "DisplayImageOptions.Buil\u2026\n                .build()");
    // Has to be assigned before importDataFromServer runs, because binding rows reads option.
    option = displayOptions;
    initToolbar();
    initViews();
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
   * Builds a fresh adapter on every call, so a retry replaces the rows rather than appending to
   * them. A response without an "items" array is rethrown as an unchecked RuntimeException, not
   * routed to showError.
   */
  public final void updateView(org.json.JSONObject json) {
    k.b(json, "json");
    java.util.List<HandpickedItem> itemList;
    try {
      itemList = HandpickedItem.parseList(json.getJSONArray("items"));
    } catch (org.json.JSONException e) {
      throw new RuntimeException(e);
    }
    ((android.support.v7.widget.RecyclerView) findViewById(ir.telraro.android.R.id.rcvMain)).setAdapter((android.support.v7.widget.RecyclerView.a_2<?>)new AHPAdapter(this, itemList));
  }



  static {
    Companion = new Companion(null);
    ALL = "all";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(c.c.b.g marker) {
      this();
    }
  }


  /**
   * Keeps the list it is given without copying it. Rows only reflect later changes to that list if
   * the adapter is notified.
   */
  public final class AHPAdapter extends android.support.v7.widget.RecyclerView.a_2<ir.telraro.android.activity.AllHandpickedActivity.AHPAdapter.AHPItemViewHolder> {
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
      // A null holder is skipped without binding.
      if (holder != null) {
        holder.update(itemList.get(position));
        j unit = j.a;
      }
    }

    @Override
    public ir.telraro.android.activity.AllHandpickedActivity.AHPAdapter.AHPItemViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      // viewType is ignored, so every row inflates item_ahp.
      return new AHPItemViewHolder(context);
    }

    public AHPAdapter(android.content.Context context, java.util.List<HandpickedItem> itemList) {
      super();
      k.b(context, "context");
      k.b(itemList, "itemList");
      this.context = context;
      this.itemList = itemList;
    }


    public final class AHPItemViewHolder extends android.support.v7.widget.RecyclerView.u {
      private final android.content.Context context;

      public final android.content.Context getContext() {
        return context;
      }

      public final void update(final HandpickedItem item) {
        k.b(item, "item");
        ((com.makeramen.roundedimageview.RoundedImageView)itemView.findViewById(ir.telraro.android.R.id.ivItem)).setImageResource(ir.telraro.android.R.color.border_gray);
        ir.telraro.android.AnalyticsTracker.getImageLoader().a(item.getImageUrl(), (com.makeramen.roundedimageview.RoundedImageView)itemView.findViewById(ir.telraro.android.R.id.ivItem), option);
        ((ir.telraro.android.view.CustomTextView)itemView.findViewById(ir.telraro.android.R.id.tvTitle)).setText((java.lang.CharSequence)item.getTitle());
        // The listener is replaced on every bind, so a click always refers to the item bound last.
        itemView.setOnClickListener((android.view.View.OnClickListener)new android.view.View.OnClickListener() {

          @Override
          public final void onClick(android.view.View view) {
            android.content.Intent intent = new android.content.Intent(getContext(), ir.telraro.android.activity.HandPickedActivity.class);
            intent.putExtra(ir.telraro.android.activity.HandPickedActivity.EXTRA_SELF, item.getId());
            getContext().startActivity(intent);
            // Tracked after the next screen is started. The label is the item title and the value
            // is always 0.
            ir.telraro.android.AnalyticsTracker.track(ir.telraro.android.AnalyticsCategory.ALL_HAND_PICKED.getValue(), ir.telraro.android.AnalyticsAction.CLICK.getValue(), item.getTitle(), 0L);
          }
        });
      }

      public AHPItemViewHolder(android.content.Context context) {
        // Inflated with a null parent, so the root layout params in item_ahp are not resolved
        // against the RecyclerView.
        super(android.view.View.inflate(context, ir.telraro.android.R.layout.item_ahp, (android.view.ViewGroup)null));
        k.b(context, "context");
        this.context = context;
      }

    }

  }

}
