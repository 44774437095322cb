/*
 * A RelativeLayout panel that runs a distance-ordered nearby search, lists the returned businesses
 * and animates its own height between zero and the parent's height. configure installs zero-height
 * RelativeLayout params, which the height animation then rewrites, and it wires the continue and
 * reject buttons. showBusinesses expands the panel, while either button or clearResults collapses
 * it. The expanded flag makes repeated expand or collapse calls no-ops, so each listener fires
 * once per real transition. Coordinates saved by searchNearby are reused by showBusinesses so the
 * adapter can show distances.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.google.android.gms.maps.model.LatLng;

import ir.telraro.android.R;
import ir.telraro.android.adapter.BusinessListAdapter;
import ir.telraro.android.util.Logger;
import ir.telraro.android.model.Business;
import ir.telraro.android.model.BusinessAccessChannel;
import ir.telraro.android.model.Search;
import ir.telraro.android.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SelectSearchResultFromListView extends RelativeLayout {

    // resourecs
    private View contentView;
    private ListView resultsList;
    private View selectionLayer;
    private View continueBtn;
    private View rejectBtn;

    private int mode;
    private double latitude;
    private double longitude;

    float ratio = 1.0f;
    /**
     * Flipped synchronously at the start of expandOrShrink, before the animation runs, so
     * isExpanded reflects the target state immediately.
     */
    private boolean expanded = false;
    /**
     * Re-read on every expandOrShrink call, so a resized parent is picked up on the next
     * expansion.
     */
    private int parentHeight;

    private ExpandListener expandListener;
    private ShrinkListener shrinkListener;
    private ContinueListener continueListener;
    private RejectListener rejectListener;

    // constructors
    public SelectSearchResultFromListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SelectSearchResultFromListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // init
    private void initViews() {
        // Inflated with a null root, so the XML root's layout_ attributes are not applied before
        // the view is attached to this layout.
        contentView = View.inflate(getContext(), R.layout.select_search_result_layout, null);
        resultsList = (ListView) contentView.findViewById(R.id.results);
        continueBtn = contentView.findViewById(R.id.continueBtn);
        rejectBtn = contentView.findViewById(R.id.rejectBtn);
        selectionLayer = contentView.findViewById(R.id.checkTheSelectionLayer);

        addView(contentView);
    }

    // search for data
    public Observable<SearchResult> searchNearby(String q, double latitude, double longitude) {
        // Kept so showBusinesses can hand the same point to the adapter for its distance
        // calculation.
        this.latitude = latitude;
        this.longitude = longitude;
        Search search = new Search();
        search.setTitle(q);
        search.setQ(q);
        search.setOrderBy(Search.OrderBy.DISTANCE);
        search.setLatLng(new LatLng(this.latitude, this.longitude));
        search.setChannel(BusinessAccessChannel.Source.SIMILAR);
        // Always requests page 1. The caller receives the Observable and decides when to consume
        // the results.
        return new SearchResult().search(getContext(), search, 1);
    }

    // configure widget
    public void configure(int mode, float ratio, ExpandListener expandListener, ShrinkListener shrinkListener, ContinueListener continueListener, RejectListener rejectListener) {
        this.mode = mode;
        this.ratio = ratio;
        this.expandListener = expandListener;
        this.shrinkListener = shrinkListener;
        this.continueListener = continueListener;
        this.rejectListener = rejectListener;
        continueBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing first means the listener already sees isExpanded() return false.
                expandOrShrink(false);
                if (SelectSearchResultFromListView.this.continueListener != null) {
                    SelectSearchResultFromListView.this.continueListener.onContinue();
                }
            }
        });

        rejectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                expandOrShrink(false);
                if (SelectSearchResultFromListView.this.rejectListener != null) {
                    SelectSearchResultFromListView.this.rejectListener.onReject();
                }
            }
        });
        // configure this layout
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));


    }

    /**
     * to expand/shrink the view
     */
    public void expandOrShrink(Boolean expand) {
        Logger.log("SelectSRFLV", "expandOrShrink was called, expand? " + expand);
        final int fromValue;
        final int toValue;
        // Assumes the parent is a View. Its current height is the expansion target.
        parentHeight = ((View) getParent()).getHeight();
        if (expand) {
            // Already open: return without notifying expandListener again.
            if (this.expanded) {
                return;
            }
            this.expanded = true;
            fromValue = 0;
            toValue = parentHeight;
            selectionLayer.setVisibility(View.VISIBLE);
            if (expandListener != null) {
                expandListener.onExpand();
            }
        } else {
            // already shrinked
            if (!this.expanded) {
                return;
            }
            this.expanded = false;
            // Starts from the current height rather than parentHeight. For example, a panel shown
            // at 800 px animates from 800 to 0.
            fromValue = getHeight();
            toValue = 0;
            selectionLayer.setVisibility(View.GONE);
            if (shrinkListener != null) {
                shrinkListener.onShrink();
            }
        }

        // No target object is given, so the animator only produces ints (e.g. 0 to 1200 over one
        // second). The update listener applies them as this view's height.
        ValueAnimator animation = ObjectAnimator.ofInt(fromValue, toValue);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // The animated value comes back boxed and is unboxed into the layout height on
                // each frame.
                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
                requestLayout();
                requestFocus();
                Logger.log("SelectSRFLV", "animation....");
            }
        });
        animation.setDuration(1000L);
        animation.start();
    }

    /**
     * @param businesses the list of businesses to be shown in list view.
     */
    public void showBusinesses(List<Business> businesses) {
        // The list is cast to ArrayList, so any other List implementation throws
        // ClassCastException here.
        BusinessListAdapter listAdapter = new BusinessListAdapter(getContext(), (ArrayList<Business>) businesses, latitude, longitude);
        listAdapter.setType(BusinessListAdapter.Type.SEARCH_FOR_NEARBY_CAREERS);
        resultsList.setAdapter(listAdapter);

        // Does nothing if the panel is already open. The new adapter replaces the old list
        // contents either way.
        expandOrShrink(true);   // expand after data set
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void clearResults() {
        // A null adapter empties the list. The collapse that follows does nothing if the panel is
        // already closed.
        resultsList.setAdapter(null);
        expandOrShrink(false);
        Logger.log("SelectSRFLV,update list", "list got cleared");
    }

    // listener interfaces
    public static interface ExpandListener {
        public void onExpand();
    }

    /**
     * Called when a collapse actually starts, whether from a button, clearResults or a direct
     * call.
     */
    public static interface ShrinkListener {
        public void onShrink();
    }

    public static interface ContinueListener {
        public void onContinue();
    }

    public static interface RejectListener {
        public void onReject();
    }
}
