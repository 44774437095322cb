/*
 * Shows one hand-picked collection as a header followed by a paged list of businesses, starting
 * from a page URL passed in the launching intent. getHandPickeds appends a NullItem placeholder
 * and requests a page through HandPicked.Companion. On success it swaps the placeholder for the
 * page's items and stores the next-page URL in next. HandPickedPageAdapter puts a header row in
 * front of items, so adapter position p shows items[p - 1]. Its scroll listener switches the
 * toolbar between transparent and opaque and asks for the next page near the end of the list. The
 * flags isOnError, loadingMorePages and isTransparent are shared by the network callbacks, the
 * scroll listener and the loading row.
 */
package ir.telraro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import rx.functions.Action1;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.dunro.ui.business.view.BusinessActivity;
import ir.telraro.android.model.CommonBusinessModel;
import ir.telraro.android.model.HandPicked;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.LocationProvider;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import ir.telraro.android.util.ScreenUtils;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.MaterialProgressBar;
import ir.telraro.android.view.RateCommentCountShow;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Holds the list state in plain fields that the inner adapter and the anonymous callbacks read and
 * write directly, all on the main thread.
 */
public final class HandPickedActivity extends AppCompatActivity {

    public static final String EXTRA_SELF = "self";
    public static final Companion Companion = new Companion();
    private Context context;
    int deviceWidth;
    boolean isOnError;
    boolean loadingMorePages;
    private DisplayImageOptions option;
    /**
     * Running sum of every vertical scroll delta since creation, used as the list's scroll offset
     * when deciding the toolbar style.
     */
    int overallYScroll;
    private int purpleColor;
    /**
     * Status bar height in pixels on Lollipop and later, else 0; subtracted in the toolbar switch
     * threshold.
     */
    int statusBarMargin;
    private Location userLocation;
    /**
     * Shared by the RecyclerView and the scroll listener, which reads child and item counts and
     * the first visible position from it.
     */
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * URL of the page to fetch next: first the self URL from the intent, then each successful
     * page's next link.
     */
    String next = "";
    /**
     * Business rows in display order; while a request is pending or has failed, a single NullItem
     * sits at the end as the loading or retry row.
     */
    final ArrayList<CommonBusinessModel> items = new ArrayList<>();
    /**
     * Latest page response; the header row reads its title, count, description and image, and the
     * scroll listener reads its next link.
     */
    HandPicked handPicked = new HandPicked();
    /**
     * Tracks the current toolbar style so the switch animations run only when the threshold is
     * crossed, not on every scroll event.
     */
    boolean isTransparent = true;

    /** Placeholder item shown as the loading row at the end of the list. */
    public static final class NullItem extends CommonBusinessModel {
    }

    /**
     * Adds the placeholder and refreshes at once so the loading row appears before the request
     * finishes. The callbacks then either keep the placeholder as a retry row or replace it with
     * the page.
     */
    final void getHandPickeds(String nextUrl) {
        this.items.add(new NullItem());
        this.isOnError = false;
        ((RecyclerView) findViewById(R.id.rcvHandPickedPages)).getAdapter().notifyDataSetChanged();
        HandPicked.Companion companion = HandPicked.Companion;
        companion.getHandPicked(this.context, nextUrl, new HandPicked.HandPickedCallback() {
            // The placeholder is left in items, so the loading row stays and turns into a retry
            // button. The refresh runs before isOnError is set, which the delayed re-check in
            // setupLoadingSection catches.
            @Override
            public void onError(Throwable e) {
                ((RecyclerView) HandPickedActivity.this.findViewById(R.id.rcvHandPickedPages)).getAdapter()
                        .notifyDataSetChanged();
                HandPickedActivity.this.isOnError = true;
            }

            // Assumes the last element is the placeholder this call added. Removing it before
            // addAll keeps the new page directly after the earlier rows.
            @Override
            public void onSuccess(HandPicked handPicked) {
                HandPickedActivity.this.isOnError = false;
                // Drop the loading placeholder before appending the new page
                HandPickedActivity.this.items.remove(HandPickedActivity.this.items.size() - 1);
                HandPickedActivity.this.items.addAll(handPicked.getHandPickedItemList());
                HandPickedActivity.this.handPicked = handPicked;
                ((RecyclerView) HandPickedActivity.this.findViewById(R.id.rcvHandPickedPages)).getAdapter()
                        .notifyDataSetChanged();
                HandPickedActivity.this.next = handPicked.getNext();
                // Cleared only on success, so after a failure scrolling never starts another
                // request; only the retry button does.
                HandPickedActivity.this.loadingMorePages = false;
                ((CustomToolbar) HandPickedActivity.this.findViewById(R.id.toolbar))
                        .setTitle(handPicked.getHandPickedTitle());
            }
        });
    }

    /**
     * The right toolbar button acts as back. The toolbar starts transparent with white title and
     * button (-1 is opaque white as an ARGB int), matching the initial isTransparent value.
     */
    private final void initToolbar() {
        ((CustomToolbar) findViewById(R.id.toolbar)).setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HandPickedActivity.this.onBackPressed();
            }
        });
        ((CustomToolbar) findViewById(R.id.toolbar)).transparentToolbarWithAnimation();
        ((CustomToolbar) findViewById(R.id.toolbar)).setTitleColor(-1);
        ((CustomToolbar) findViewById(R.id.toolbar)).setRightButtonColor(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handpicked);
        this.context = getApplicationContext();
        // Updates userLocation whenever the observable emits; rows bound before any fix show no
        // distance.
        LocationProvider.locationObservable().subscribe(new Action1<Location>() {
            @Override
            public final void call(Location location) {
                HandPickedActivity.this.userLocation = location;
            }
        });
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        int margin = (int) AppUtils.dpToPx(this.context, 3.0f);
        // Round-corner displayer with radius 200 and a 3 dp margin, a gray placeholder while
        // loading, and disk caching only. Used for both the header image and the row logos.
        this.option = builder.displayer(new RoundedBitmapDisplayer(200, margin)).showImageOnLoading(R.drawable.placeholder_gray).cacheInMemory(false)
                .cacheOnDisk(true).build();
        initToolbar();
        initViews();
        // Screen width in pixels; the scroll threshold uses it as the header's height.
        this.deviceWidth = ScreenUtils.getInstance(this.context).getScreenSize()[0];
        String selfUrl = getIntent().getExtras().getString(HandPicked.Companion.getEXTRA_SELF());
        this.next = selfUrl;
        String firstPageUrl = getIntent().getExtras().getString(HandPicked.Companion.getEXTRA_SELF());
        // The first page comes from the same self URL that next was set to above.
        getHandPickeds(firstPageUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a screen view every time the activity comes to the foreground, not only on first
        // creation.
        Analytics.trackScreen(ScreenName.HANDPICK_INFO);
    }

    /**
     * Opaque style uses purple text. On Lollipop and later it shows the status bar background,
     * which covers the translucent status bar set up in initTranslucentStatusBar.
     */
    public final void opaqueToolbarWithAnimation() {
        ((CustomToolbar) findViewById(R.id.toolbar)).opaqueToolbarWithAnimation();
        ((CustomToolbar) findViewById(R.id.toolbar)).setTitleColor(this.purpleColor);
        ((CustomToolbar) findViewById(R.id.toolbar)).setRightButtonColor(this.purpleColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((RelativeLayout) findViewById(R.id.statusBarBackground)).setVisibility(View.VISIBLE);
        }
    }

    public final void transparentToolbarWithAnimation() {
        ((CustomToolbar) findViewById(R.id.toolbar)).transparentToolbarWithAnimation();
        ((CustomToolbar) findViewById(R.id.toolbar)).setTitleColor(-1);
        ((CustomToolbar) findViewById(R.id.toolbar)).setRightButtonColor(-1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((RelativeLayout) findViewById(R.id.statusBarBackground)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 if the resource is
     * not found.
     */
    public final int getStatusBarHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Sizes the status bar background view to the status bar height. On Lollipop and later it
     * makes the status bar translucent so content draws beneath it, keeping the background hidden
     * until the toolbar turns opaque. On older versions the background is removed from layout
     * entirely.
     */
    private final void initTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.statusBarMargin = 0;
        } else {
            this.statusBarMargin = getStatusBarHeight();
        }
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) findViewById(R.id.statusBarBackground)).getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        ((RelativeLayout) findViewById(R.id.statusBarBackground)).setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status bar flag
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ((RelativeLayout) findViewById(R.id.statusBarBackground)).setVisibility(View.INVISIBLE);
        } else {
            ((RelativeLayout) findViewById(R.id.statusBarBackground)).setVisibility(View.GONE);
        }
    }

    private final void initViews() {
        // Loaded here because the scroll listener's opaque switch uses purpleColor. The bottom
        // shadow starts hidden to match the transparent toolbar.
        this.purpleColor = this.context.getResources().getColor(R.color.title_purple);
        findViewById(R.id.bottomShadow).setVisibility(View.GONE);
        ((RecyclerView) findViewById(R.id.rcvHandPickedPages)).setLayoutManager(this.linearLayoutManager);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcvHandPickedPages);
        RecyclerView adapterRecyclerView = (RecyclerView) findViewById(R.id.rcvHandPickedPages);
        recyclerView.setAdapter(new HandPickedPageAdapter(this.context, adapterRecyclerView));
        initTranslucentStatusBar();
    }

    /**
     * Renders three row kinds from the outer activity's items and handPicked, and owns the scroll
     * listener that drives the toolbar style and pagination.
     */
    public final class HandPickedPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Context context;
        private final LayoutInflater inflater;

        public HandPickedPageAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            // With any other layout manager, no toolbar switching or page loading happens.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        HandPickedActivity handPickedActivity = HandPickedActivity.this;
                        // dy is positive when scrolling down and negative when scrolling up, so
                        // the sum follows the content offset.
                        handPickedActivity.overallYScroll = handPickedActivity.overallYScroll + dy;
                        // Switch the toolbar once the header image is scrolled under it
                        if (HandPickedActivity.this.overallYScroll >= HandPickedActivity.this.deviceWidth
                                - AppUtils.dpToPx(HandPickedPageAdapter.this.context, 5.0f)
                                - ((CustomToolbar) HandPickedActivity.this.findViewById(R.id.toolbar)).getHeight()
                                - HandPickedActivity.this.statusBarMargin) {
                            // Example: width 1080 px, 5 dp as 15 px, toolbar 168 px and status bar
                            // 72 px give a threshold of 825 px. Past it the toolbar turns opaque
                            // once; scrolling back below it restores transparency once.
                            if (HandPickedActivity.this.isTransparent) {
                                HandPickedActivity.this.opaqueToolbarWithAnimation();
                                HandPickedActivity.this.findViewById(R.id.bottomShadow).setVisibility(View.VISIBLE);
                                HandPickedActivity.this.isTransparent = false;
                            }
                        } else if (!HandPickedActivity.this.isTransparent) {
                            HandPickedActivity.this.transparentToolbarWithAnimation();
                            HandPickedActivity.this.findViewById(R.id.bottomShadow).setVisibility(View.GONE);
                            HandPickedActivity.this.isTransparent = true;
                        }
                        // Paging is checked only while scrolling down. It is skipped during a
                        // request and once the current page's next link equals the empty string.
                        if (dy > 0) {
                            int childCount = HandPickedActivity.this.linearLayoutManager.getChildCount();
                            int itemCount = HandPickedActivity.this.linearLayoutManager.getItemCount();
                            int findFirstVisibleItemPosition = HandPickedActivity.this.linearLayoutManager.findFirstVisibleItemPosition();
                            if (!HandPickedActivity.this.loadingMorePages && !"".equals(HandPickedActivity.this.handPicked.getNext())) {
                                // Subtracting 2 starts loading shortly before the end. Example: 21
                                // adapter rows give 19, so 6 visible rows starting at position 13
                                // reach 19 and trigger the request.
                                itemCount -= 2;
                                if (childCount + findFirstVisibleItemPosition >= itemCount) {
                                    HandPickedActivity.this.loadingMorePages = true;
                                    HandPickedActivity.this.getHandPickeds(HandPickedActivity.this.next);
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * Starts as a spinner and switches to the retry text if the last request already failed.
         * The check repeats 300 ms later on the main thread against the same holder, which may
         * have been rebound by then.
         */
        private final void setupLoadingSection(final RecyclerView.ViewHolder holder) {
            ((CustomTextView) holder.itemView.findViewById(R.id.retryLoadingMoreResult)).setVisibility(View.INVISIBLE);
            ((MaterialProgressBar) holder.itemView.findViewById(R.id.loadingMoreResult)).setVisibility(View.VISIBLE);
            if (HandPickedActivity.this.isOnError) {
                ((CustomTextView) holder.itemView.findViewById(R.id.retryLoadingMoreResult)).setVisibility(View.VISIBLE);
                ((MaterialProgressBar) holder.itemView.findViewById(R.id.loadingMoreResult)).setVisibility(View.GONE);
            }
            // Re-check shortly after binding, since the error state may change after the adapter refresh
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (HandPickedActivity.this.isOnError) {
                        ((CustomTextView) holder.itemView.findViewById(R.id.retryLoadingMoreResult)).setVisibility(View.VISIBLE);
                        ((MaterialProgressBar) holder.itemView.findViewById(R.id.loadingMoreResult)).setVisibility(View.GONE);
                    } else {
                        ((CustomTextView) holder.itemView.findViewById(R.id.retryLoadingMoreResult)).setVisibility(View.INVISIBLE);
                        ((MaterialProgressBar) holder.itemView.findViewById(R.id.loadingMoreResult)).setVisibility(View.VISIBLE);
                    }
                }
            }, 300L);
        }

        private final void setupPageListSection(RecyclerView.ViewHolder holder, int position) {
            // Subtracts 1 because adapter position 0 is the header row.
            final CommonBusinessModel commonBusinessModel = HandPickedActivity.this.items.get(position - 1);
            KtApp.Companion.getImageLoader(this.context).displayImage(commonBusinessModel.getLogo(),
                    (ImageView) holder.itemView.findViewById(R.id.ivLogo), HandPickedActivity.this.option);
            ((CustomTextView) holder.itemView.findViewById(R.id.tvPageTitle)).setText(commonBusinessModel.getTitle());
            ((CustomTextView) holder.itemView.findViewById(R.id.tvPageGuilds)).setText(commonBusinessModel.getGuild());
            ((CustomTextView) holder.itemView.findViewById(R.id.tvPageAddress)).setText(commonBusinessModel.getAddress());
            RateCommentCountShow rateCommentCountShow = (RateCommentCountShow) holder.itemView.findViewById(R.id.rccs);
            rateCommentCountShow.showBusinessModel(commonBusinessModel);
            // Hides the distance when no location has arrived yet; otherwise it computes and
            // formats the straight-line distance.
            if (HandPickedActivity.this.userLocation == null) {
                ((CustomTextView) holder.itemView.findViewById(R.id.tvPageDistance)).setVisibility(View.GONE);
            } else {
                Location userLocation = HandPickedActivity.this.userLocation;
                Double latitude = userLocation != null ? Double.valueOf(userLocation.getLatitude()) : null;
                double lat = commonBusinessModel.getLat();
                Location userLocation2 = HandPickedActivity.this.userLocation;
                Double longitude = userLocation2 != null ? Double.valueOf(userLocation2.getLongitude()) : null;
                // Argument order as called here: user latitude, business latitude, user longitude,
                // business longitude.
                float distanceBetween = AppUtils.distanceBetween(latitude, lat, longitude, commonBusinessModel.getLng());
                ((CustomTextView) holder.itemView.findViewById(R.id.tvPageDistance)).setVisibility(View.VISIBLE);
                ((CustomTextView) holder.itemView.findViewById(R.id.tvPageDistance))
                        .setText(AppUtils.formatDistance(this.context, Float.valueOf(distanceBetween)));
            }
            // Opens the business screen by its uuid and logs an analytics event. The business self
            // URL is attached as a JSON string extra when the bundle converts.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selfUrl", commonBusinessModel.getSelf());
                    Intent intent = BusinessActivity.Companion.createIntent(HandPickedPageAdapter.this.context, commonBusinessModel.getUuid(), false, false);
                    Analytics.trackEvent(AnalyticsCategory.HANDPICK_INFO, AnalyticsAction.HANDPICK_INFO_SHOW_BUSINESS, "", 0L);
                    JSONObject json = AppUtils.bundleToJson(bundle);
                    if (json != null) {
                        intent.putExtra("extraJsonKey", json.toString());
                    }
                    HandPickedActivity.this.startActivity(intent);
                }
            });
        }

        private final void setupTopSection(RecyclerView.ViewHolder holder) {
            // The count line is only set when a count exists; the text is the count followed by a
            // fixed suffix.
            if (HandPickedActivity.this.handPicked.getHandPickedCount() != null) {
                ((CustomTextView) holder.itemView.findViewById(R.id.tvHandPickedCount))
                        .setText(HandPickedActivity.this.handPicked.getHandPickedCount() + " مکان");
            }
            ((CustomTextView) holder.itemView.findViewById(R.id.tvHandPickedTitle))
                    .setText(HandPickedActivity.this.handPicked.getHandPickedTitle());
            ((CustomTextView) holder.itemView.findViewById(R.id.tvHandPickedDescription))
                    .setText(HandPickedActivity.this.handPicked.getHandPickedDescription());
            KtApp.Companion.getImageLoader(this.context).displayImage(HandPickedActivity.this.handPicked.getHandPickedImage(),
                    (ImageView) holder.itemView.findViewById(R.id.ivHandPicked), HandPickedActivity.this.option);
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty items list still shows the header.
            return HandPickedActivity.this.items.size() + 1;
        }

        // 0: header, 1: page item, 2: loading row
        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header; other positions map to items[position - 1], which is a
            // page row unless it is the NullItem placeholder.
            return position == 0 ? 0 : !(HandPickedActivity.this.items.get(position - 1) instanceof NullItem) ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's class, chosen in onCreateViewHolder from the view type, decides which
            // setup method binds it.
            if (holder instanceof HandPickedTopSectionViewHolder) {
                setupTopSection(holder);
            }
            if (holder instanceof HandPickedPagesViewHolder) {
                setupPageListSection(holder, position);
            }
            if (holder instanceof LoadingSectionViewHolder) {
                setupLoadingSection(holder);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                View view = this.inflater.inflate(R.layout.handpicked_top_section_view, parent, false);
                holder = new HandPickedTopSectionViewHolder(view);
            } else if (viewType == 1) {
                View view = this.inflater.inflate(R.layout.handpicked_pages_list_item, parent, false);
                holder = new HandPickedPagesViewHolder(view);
            } else if (viewType == 2) {
                View view = this.inflater.inflate(R.layout.item_view_loading, parent, false);
                holder = new LoadingSectionViewHolder(view);
            } else {
                // getItemViewType only returns 0, 1 or 2, so this branch is not reached with its
                // output.
                holder = null;
            }
            return holder;
        }

        public final class HandPickedTopSectionViewHolder extends RecyclerView.ViewHolder {
            public HandPickedTopSectionViewHolder(View itemView) {
                super(itemView);
            }
        }

        public final class HandPickedPagesViewHolder extends RecyclerView.ViewHolder {
            public HandPickedPagesViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * The retry listener is set once per holder. It works for any later binding because it
         * reads the activity's live state.
         */
        public final class LoadingSectionViewHolder extends RecyclerView.ViewHolder {
            public LoadingSectionViewHolder(final View itemView) {
                super(itemView);
                ((MaterialProgressBar) itemView.findViewById(R.id.loadingMoreResult)).setVisibility(View.VISIBLE);
                ((CustomTextView) itemView.findViewById(R.id.retryLoadingMoreResult)).setVisibility(View.INVISIBLE);
                ((CustomTextView) itemView.findViewById(R.id.retryLoadingMoreResult)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Drops the stale placeholder because getHandPickeds adds a fresh one, so
                        // the list keeps exactly one trailing NullItem.
                        HandPickedActivity.this.items.remove(HandPickedActivity.this.items.size() - 1);
                        HandPickedActivity.this.getHandPickeds(HandPickedActivity.this.next);
                        ((CustomTextView) itemView.findViewById(R.id.retryLoadingMoreResult)).setVisibility(View.INVISIBLE);
                        ((MaterialProgressBar) itemView.findViewById(R.id.loadingMoreResult)).setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Has no members beyond a private constructor; the activity exposes a single shared instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
