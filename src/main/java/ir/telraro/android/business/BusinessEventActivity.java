/*
 * Shows every event of one business in a list. The events URL and business title arrive as JSON
 * intent extras. The URL is fetched as JSON, its "items" array is parsed into Events.Event
 * objects, and an inner adapter draws them as image cards sized from the screen width. onCreate
 * must run first, because it stores the extras object and the width that setupToolbar and the
 * adapter read. Loading goes through startGettingEvents: a failed request or parse hides the
 * loader and offers a snackbar whose retry starts loading again. Tapping a card opens
 * EventActivity for that event.
 */
package ir.telraro.android.business;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.activity.EventActivity;
import ir.telraro.android.business.viewholder.SectionViewHolderEvents;
import ir.telraro.android.entity.Events;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.network.LayoutConfig;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.LoadingRetryWidget;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BusinessEventActivity extends AppCompatActivity {
    /**
     * Used as the toolbar subtitle and as part of the analytics event name when a card is clicked;
     * it stays empty if the extra is missing.
     */
    String businessesTitle = "";
    private String mInitUrl = "";
    /**
     * Filled by getEvents and passed by reference to the adapter, which reads this same list.
     */
    ArrayList<Events.Event> item = new ArrayList<>();
    private JSONObject intentExtraObject;
    /**
     * Display width in pixels, read in onCreate before any adapter exists; the adapter derives its
     * row heights from it.
     */
    private int width;
    public static final BusinessEventActivity.Companion Companion = new BusinessEventActivity.Companion();
    /**
     * Extra key for the events URL; the same "self" key carries each event's link when
     * EventActivity is opened.
     */
    public static final String EXTRA_INIT_LINK = "self";


    /**
     * Fetches mInitUrl as JSON and works only through the subscriber callbacks: onNext parses the
     * items and installs the adapter, and onError hides the loader and shows a retry snackbar.
     */
    private final void getEvents() {
        JsonRequest.requestJson(this, mInitUrl, false).subscribe(new JsonSubscriber()
        {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ((LoadingRetryWidget)BusinessEventActivity.this.findViewById(R.id.wLoadingRetry)).hideLoading();
                ((CustomSnackbar)BusinessEventActivity.this.findViewById(R.id.snackbar)).make(th, "تلاش مجدد", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The retry shows the loading widget again before it repeats the request.
                        BusinessEventActivity.this.startGettingEvents();
                    }
                }, true).show();
            }

            @Override
            public void onNext(JSONObject json) {
                ((LoadingRetryWidget)BusinessEventActivity.this.findViewById(R.id.wLoadingRetry)).hideLoading();

                try {
                    JSONArray jsonArray = json.getJSONArray("items");
                    // Indexes run from 0 to length - 1: with 3 items, i takes the values 0, 1 and
                    // 2 and the loop breaks at 2. With an empty array, last is -1, so nothing is
                    // added and an empty list is still shown.
                    int first = 0;
                    int last = jsonArray.length() - 1;
                    if(first <= last) {
                        int i = first;
                        do {
                            BusinessEventActivity.this.item.add(Events.Event.Companion.fromJson(jsonArray.getJSONObject(i)));
                            if(i == last) {
                                break;
                            }
                            i++;
                        } while (true);
                    }

                    // Reached only if every entry parses. A JSONException, such as a missing
                    // "items" key, leaves the list without an adapter and shows the snackbar.
                    // Entries parsed before the bad one are cleared from item.
                    BusinessEventActivity.this.setupRecyclerView();
                } catch (JSONException e) {
                    BusinessEventActivity.this.item.clear();
                    onError(e);
                }

            }
        });
    }

    /**
     * Builds a new adapter over the shared item list with a vertical linear layout manager each
     * time it is called.
     */
    final  void setupRecyclerView() {
        BusinessEventActivity.RCVAllEventsAdapter adapter = this.new RCVAllEventsAdapter(item);
        ((RecyclerView)this.findViewById(R.id.rcvEvents)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView)this.findViewById(R.id.rcvEvents)).setAdapter(adapter);
    }

    /**
     * Needs intentExtraObject from onCreate. If the business-title extra is missing, getString
     * throws, the error is only printed and the subtitle is set to the empty default.
     */
    private final void setupToolbar() {
        ((CustomToolbar)this.findViewById(R.id.toolbar)).setIcon(R.drawable.rtl_back).setOnIconClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back icon behaves like the system back button.
                BusinessEventActivity.this.onBackPressed();
            }
        });
        ((CustomToolbar)this.findViewById(R.id.toolbar)).setTitleText("همه رویدادها");

        try {
            JSONObject extras = intentExtraObject;

            String temp = extras.getString(SectionViewHolderEvents.Companion.getEXTRA_BUSINESSES_TITLE());
            businessesTitle = (temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((CustomToolbar)this.findViewById(R.id.toolbar)).setSubtitle(businessesTitle);
    }

    /**
     * The loader is shown here and hidden in either callback of getEvents.
     */
    final  void startGettingEvents() {
        ((LoadingRetryWidget)this.findViewById(R.id.wLoadingRetry)).showLoading();
        this.getEvents();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.activity_all_events);
        Analytics.trackScreen(ScreenName2.PAGE_ALL_EVENTS);
        // Must be read before the adapter is built, because the adapter divides this width to size
        // its rows.
        this.width = this.getWindowManager().getDefaultDisplay().getWidth();
        JSONObject extras = AppUtils.intentExtraToJsonObject(this.getIntent());
        this.intentExtraObject = extras;

        try {
            JSONObject extraObject = this.intentExtraObject;

            // A missing "self" key throws and is silently ignored, so mInitUrl stays empty and the
            // activity finishes below.
            String initUrl = extraObject.getString(EXTRA_INIT_LINK);
            mInitUrl = initUrl;
        } catch (JSONException e) {
        }

        if(!mInitUrl.equals("")) {
            this.startGettingEvents();
        } else {
            this.finish();
        }

        // Runs even after finish() has been called for an empty URL, since finish() does not leave
        // onCreate.
        this.setupToolbar();
    }

    public static final class Companion {
        private Companion() {
        }

    }

    /**
     * Row heights are fixed for the adapter's lifetime. For example, with a width of 1080 and an
     * aspect ratio of 2.0, the image is 540 tall, the whole row is 720 (540 × 1.3333334,
     * truncated), and the inner text container is 180 (a third of the image).
     */
    public final  class RCVAllEventsAdapter extends RecyclerView.Adapter<BusinessEventActivity.RCVAllEventsAdapter.AllEventsViewHolder> {

        private final ArrayList<Events.Event> events;
        private final LayoutInflater inflater;
        private final float ivHeight;
        private final float itemHeight;

        public RCVAllEventsAdapter(ArrayList<Events.Event> events) {
            super();
            this.events = events;
            this.ivHeight = (float) (BusinessEventActivity.this.width / LayoutConfig.imageAspectRatio);
            this.itemHeight = (float) (BusinessEventActivity.this.width / LayoutConfig.imageAspectRatio * 1.3333334F);
            LayoutInflater layoutInflater = LayoutInflater.from(BusinessEventActivity.this);
            this.inflater = layoutInflater;

        }

        /**
         * The date text comes from the event's start and end dates, formatted as a range by
         * ActivityUtils.
         */
        private final void setEventDate(Events.Event event, CustomTextView view) {
            view.setText(ActivityUtils.formatDateRange(event.getStartDate(), event.getEndDate()));
        }

        @Override
        public int getItemCount() {
            return this.events.size();
        }

        /**
         * Sizes, visibility and the click listener are set on every bind, because recycled rows
         * still carry the settings of their previous event.
         */
        @Override
        public void onBindViewHolder( BusinessEventActivity.RCVAllEventsAdapter.AllEventsViewHolder holder, final int position) {
            ViewGroup.LayoutParams containerParams = ((RelativeLayout)holder.itemView.findViewById(R.id.mainRlContainer)).getLayoutParams();
            containerParams.height = (int)this.itemHeight;
            ((RelativeLayout)holder.itemView.findViewById(R.id.mainRlContainer)).setLayoutParams(containerParams);
            ViewGroup.LayoutParams imageParams = ((ImageView)holder.itemView.findViewById(R.id.ivEvents)).getLayoutParams();
            imageParams.height = (int)this.ivHeight;
            ((ImageView)holder.itemView.findViewById(R.id.ivEvents)).setLayoutParams(imageParams);
            ViewGroup.LayoutParams innerParams = ((RelativeLayout)holder.itemView.findViewById(R.id.rlContainer)).getLayoutParams();
            innerParams.height = (int)(this.ivHeight / (float)3);
            ((RelativeLayout)holder.itemView.findViewById(R.id.rlContainer)).setLayoutParams(innerParams);
            final Events.Event event = this.events.get(position);
            ((ImageView)holder.itemView.findViewById(R.id.ivEvents)).setImageResource(R.color.border_gray);
            // Only events whose state is "after" show the state label: a character built from a
            // code point, then a finished message. Other states hide the label.
            if("after".equals(event.getState())) {
                ((CustomTextView)holder.itemView.findViewById(R.id.tvEventsState)).setVisibility(View.VISIBLE);
                CustomTextView stateView = (CustomTextView)holder.itemView.findViewById(R.id.tvEventsState);
                char[] chars = Character.toChars(127937);
                stateView.setText(new String(chars) + "  به پایان رسیده");
            } else {
                ((CustomTextView)holder.itemView.findViewById(R.id.tvEventsState)).setVisibility(View.GONE);
            }

            ((CustomTextView)holder.itemView.findViewById(R.id.tvEventsDate)).setVisibility(View.VISIBLE);
            ((CustomTextView)holder.itemView.findViewById(R.id.tvEventsOwner)).setVisibility(View.GONE);
            ((CustomTextView)holder.itemView.findViewById(R.id.tvEventsTitle)).setText(event.getTitle());
            CustomTextView dateView = (CustomTextView)holder.itemView.findViewById(R.id.tvEventsDate);
            this.setEventDate(event, dateView);
            KtApp.Companion.getImageLoader(BusinessEventActivity.this).displayImage(event.getImage(), (ImageView)holder.itemView.findViewById(R.id.ivEvents), Analytics.getDisplayOptions());
            // The click opens EventActivity with the event's self link. The link is put in a
            // Bundle and then passed as a JSON string under "extraJsonKey", and the click is
            // tracked with the business title, the event title and the bound position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(BusinessEventActivity.this, EventActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("self", event.getSelfLink());
                    intent.putExtra("extraJsonKey", AppUtils.bundleToJsonObject(bundle).toString());
                    Analytics.trackEvent(ScreenName2.PAGE_ALL_EVENTS.getValue() + " " + BusinessEventActivity.this.businessesTitle, AnalyticsAction2.CLICK.getValue(), event.getTitle(), position);
                    BusinessEventActivity.this.startActivity(intent);
                }
            });
        }

        @Override
        public BusinessEventActivity.RCVAllEventsAdapter.AllEventsViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // The row is inflated against the parent for layout params but not attached, because
            // RecyclerView attaches it.
            View view = this.inflater.inflate(R.layout.event_channel_item, parent, false);
            return this.new AllEventsViewHolder(view);
        }

        /**
         * Hides the owner text once at creation; onBindViewHolder hides it again on each bind.
         */
        public final class AllEventsViewHolder extends RecyclerView.ViewHolder {
            /**
             * Refers to the same view that the base class stores as itemView.
             */
            private View holder;

            public AllEventsViewHolder( View holder) {
                super(holder);
                this.holder = holder;
                ((CustomTextView)this.itemView.findViewById(R.id.tvEventsOwner)).setVisibility(View.GONE);
            }

            public final View getHolder() {
                return this.holder;
            }

            public final void setHolder(View holder) {
                this.holder = holder;
            }
        }
    }
}
