/*
 * The activity is a root-tab screen that hosts a search list fragment in vgFragment. It supplies
 * the tab bar and the filter view to its base class and fragments. onCreate hands the launching
 * intent's extras to a new list fragment, and tapping the current tab rebuilds that list with
 * empty arguments. Back presses go to the video player first, then to the filter view, then to the
 * list fragment, and last to the base class.
 */
package ir.telraro.android.search;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import ir.telraro.android.R;
import ir.telraro.android.activity.RootTabActivity;
import ir.telraro.android.view.RootTabName;
import ir.telraro.android.view.TabName;
import ir.telraro.android.view.TabBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SearchActivity extends RootTabActivity implements SearchFilterHost, RootTabHost {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final SearchActivity self = this;
    /**
     * Lazy id-to-view cache used by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Removes every fragment the manager holds, then adds a new SearchListFragment carrying args
     * to vgFragment. The add is not put on the back stack, so back from the new list goes through
     * onBackPressed below. The removals and the add are separate commits, run in that order.
     */
    private final void showSearchListFragment(Bundle args) {
        List fragments = this.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            Iterator iterator = fragments.iterator();

            // one back-stack pop per attached fragment
            while (iterator.hasNext()) {
                Object fragment = iterator.next();
                this.getSupportFragmentManager().popBackStack();
                this.getSupportFragmentManager().beginTransaction().remove((Fragment) fragment).commit();
            }
        }

        SearchListFragment searchListFragment = new SearchListFragment();
        searchListFragment.setArguments(args);
        this.getSupportFragmentManager().beginTransaction().add(this.getFragResId(), (Fragment) searchListFragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        // setStatusBarColor exists only from API 21, hence the version check. Older devices keep
        // their default bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.statusbar_gray));
        }

        // The intent must carry extras, because null makes this not-null check throw before any
        // fragment is shown.
        Bundle extras = this.getIntent().getExtras();
        Intrinsics.checkExpressionValueIsNotNull(extras, "intent.extras");
        this.showSearchListFragment(extras);
    }

    /**
     * Returning true reports that the click was handled.
     */
    @Override
    public boolean onCurrentTabClick() {
        this.showSearchListFragment(new Bundle());
        return true;
    }

    /**
     * Fragment back requests skip this class's own onBackPressed and go straight to the base
     * class.
     */
    @Override
    public void onTabFragBackDispatched(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        super.onBackPressed();
    }

    /**
     * Otto collects subscriber methods from the registered object's own class, so the annotation
     * is repeated here while the handling stays in the base class.
     */
    @Override
    @com.squareup.otto.Subscribe
    public void onBusStateChanged(JSONObject json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        super.onBusStateChanged(json);
    }

    @Override
    public SearchFilterView handOverSearchFilterView() {
        // Fails fast when the layout lacks vSearchFilter instead of handing null to fragments.
        SearchFilterView filterView = (SearchFilterView) this._$_findCachedViewById(R.id.vSearchFilter);
        Intrinsics.checkExpressionValueIsNotNull(filterView, "vSearchFilter");
        return filterView;
    }

    @Override
    public TabBar getTabBar() {
        // Same fail-fast check for the tab container the base class drives.
        TabBar tabBar = (TabBar) this._$_findCachedViewById(R.id.vgTabContainer);
        Intrinsics.checkExpressionValueIsNotNull(tabBar, "vgTabContainer");
        return tabBar;
    }

    @Override
    public Integer getContentAboveTabId() {
        return R.id.screenRootView;
    }

    @Override
    public TabName getRootTabName() {
        return RootTabName.SEARCH.getTabName();
    }

    @Override
    public int getFragResId() {
        return R.id.vgFragment;
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first. The search handling runs only when the
        // player does not consume it.
        if (!cn.jzvd.JZVideoPlayer.backPress()) {
            try {
                // An open filter panel takes the press before any fragment sees it.
                if (((SearchFilterView) this._$_findCachedViewById(R.id.vSearchFilter)).isShowing()) {
                    ((SearchFilterView) this._$_findCachedViewById(R.id.vSearchFilter)).hideFilters();
                } else {
                    Fragment fragment = this.getSupportFragmentManager().findFragmentById(this.getFragResId());
                    if (fragment instanceof SearchListFragment) {
                        if (!((SearchListFragment) fragment).handleBackPressed()) {
                            // When the list does not consume back, a list that is not the first
                            // fragment the manager holds is popped off. The first one passes back
                            // to the base class.
                            if (!Intrinsics.areEqual(fragment, this.getSupportFragmentManager().getFragments().get(0))) {
                                this.getSupportFragmentManager().popBackStack();
                            } else {
                                super.onBackPressed();
                            }
                        }
                    } else if (fragment instanceof SearchListFragment || fragment == null) {
                        super.onBackPressed();
                    } else {
                        this.getSupportFragmentManager().popBackStack();
                    }
                }
            } catch (Exception e) {
                ;
            }

        }
    }

    /**
     * Stores null for a missing view, so that id is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * After this, later lookups call findViewById again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public enum SearchTab {
        SEARCH,
        AREA;

        SearchTab() {
        }
    }
}
