/*
 * A collapsible, searchable two-level list for choosing up to three guilds. loadGuilds fetches the
 * hierarchy and parses it into static lists shared by every instance; bindSearch shows them and
 * re-filters on each keystroke through filterGroups, updateExpansion and updateList, which
 * rebuilds the adapter with a group of the current selection on top. Selections are held per
 * instance in checkedItems and changed by the adapter's checkbox clicks. bindSearch must run
 * before setExpanded, since it sets the search field that expanding clears and the RelativeLayout
 * params that the height animation casts.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import android.animation.ValueAnimator;

import ir.telraro.android.R;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.network.ApiClient;
import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectGuildFromListView extends RelativeLayout {

    /**
     * Headers and their children interleaved in server order; replaced on every load.
     */
    private static ArrayList<GuildItem> flatGuilds;
    /**
     * Children of each header, indexed in step with allGuilds, so group i belongs to header i.
     */
    private static ArrayList<ArrayList<GuildItem>> groupedGuilds;

    /**
     * Top-level headers only, one per entry in groupedGuilds.
     */
    private static ArrayList<GuildItem> allGuilds;
    /**
     * Selections for this instance; the click handler keeps it at three items or fewer.
     */
    private ArrayList<GuildItem> checkedItems = new ArrayList<>();
    private ExpandableListView listView;
    private View acceptButton;
    private IconicCustomEditText searchEditText;
    private View contentView;
    private Animation hintAnimation;
    private int parentHeight;
    private boolean expanded = false;
    private ExpandListener expandListener;
    private ShrinkListener shrinkListener;
    private ItemClickListener itemClickListener;
    /**
     * Set by bindSearch; until then it is null and setExpanded(true) would throw on it.
     */
    private IconicCustomEditText activeSearchField;
    private Toast limitToast;

    public SelectGuildFromListView(Context context) {
        super(context);
        initViews();
    }

    public SelectGuildFromListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Parses the response's data array: {title A, id 1, children [child 2]} gives flatGuilds [A,
     * 2], allGuilds [A] and groupedGuilds [[2]]. Headers are flagged header and the static lists
     * are replaced before parsing starts.
     */
    public static void loadGuilds(final Context context, final SuccessCallback successCallback, final ErrorCallback errorCallback) {
        ApiClient.request(context, API.getInstance().parentGuildsUrl, true).subscribe(new JsonSubscriber() {
            public void parseGuilds(JSONObject response) {
                flatGuilds = new ArrayList<>();
                allGuilds = new ArrayList<>();
                groupedGuilds = new ArrayList<>();
                try {
                    JSONArray guildGroups = response.getJSONArray("data");
                    for (int i = 0; i < guildGroups.length(); i++) {
                        JSONObject parentJson = guildGroups.getJSONObject(i);
                        GuildItem parentGuildItem = new GuildItem();
                        parentGuildItem.title = parentJson.getString("title");
                        parentGuildItem.id = parentJson.getString("id");
                        parentGuildItem.parentId = parentJson.getString("parent_id");
                        parentGuildItem.header = true;
                        flatGuilds.add(parentGuildItem);
                        allGuilds.add(parentGuildItem);
                        JSONArray childrenJson = parentJson.getJSONArray("children");
                        ArrayList<GuildItem> childrenGroup = new ArrayList<>();
                        for (int j = 0; j < childrenJson.length(); j++) {
                            JSONObject childJson = childrenJson.getJSONObject(j);
                            GuildItem childItem = new GuildItem();
                            childItem.id = childJson.getString("id");
                            childItem.title = childJson.getString("title");
                            childItem.parentId = childJson.getString("parent_id");
                            flatGuilds.add(childItem);
                            childrenGroup.add(childItem);
                        }
                        groupedGuilds.add(childrenGroup);
                    }

                    // Reached only when every entry parsed. On a JSONException the shared lists
                    // are emptied and errorCallback is called instead.
                    successCallback.onSuccess(flatGuilds, allGuilds, groupedGuilds);
                } catch (JSONException e) {
                    e.printStackTrace();
                    flatGuilds.clear();
                    allGuilds.clear();
                    groupedGuilds.clear();
                    errorCallback.onError(e);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Request failures reach the same errorCallback as parse failures.
                errorCallback.onError(e);
            }

            @Override
            public void onNext(JSONObject data) {
                parseGuilds((JSONObject) data);
            }
        });
    }

    /**
     * Keeps one entry per group, even when empty, so indices stay aligned with allGuilds for
     * updateList. Matching is a case-sensitive substring test, so an empty word keeps every item;
     * already-checked items are left out because they show in the selection group instead.
     */
    private ArrayList<ArrayList<GuildItem>> filterGroups(String searchWord) {
        ArrayList<ArrayList<GuildItem>> filteredGuilds = new ArrayList<>();
        for (ArrayList<GuildItem> groups : groupedGuilds) {
            ArrayList<GuildItem> filteredGroup = new ArrayList<>();
            for (GuildItem guildItem : groups) {
                if (guildItem.title.contains(searchWord.toString()) && !getCheckedModelsIds().contains(guildItem.id)) {
                    filteredGroup.add(guildItem);
                }
            }
            filteredGuilds.add(filteredGroup);
        }
        return filteredGuilds;
    }

    /**
     * Rebuilds the list, then expands groups from index 1 while searching and collapses them when
     * the word is empty; group 0 is already expanded by updateList. The bound is the unfiltered
     * group count, which can exceed the adapter's once empty groups are dropped, and any exception
     * from these calls is caught and ignored.
     */
    private void updateExpansion(ArrayList<ArrayList<GuildItem>> groups, String searchWord) {
        updateList(allGuilds, groups);
        try {
            if (searchWord.length() > 0) {
                for (int i = 1; i < groups.size(); i++) {
                    listView.expandGroup(i);
                }

            } else {
                for (int i = 1; i < groups.size(); i++) {
                    listView.collapseGroup(i);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Adapter over two index-aligned lists: groupItems gives each header, childGroups its rows.
     * All ids are 0 and hasStableIds returns false.
     */
    private BaseExpandableListAdapter createAdapter(final ArrayList<GuildItem> groupItems, final ArrayList<ArrayList<GuildItem>> childGroups) {
        BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return childGroups.get(groupPosition).get(childPosition);
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return 0;
            }

            // Rows are recycled through the holder tag, so the checkbox state and both click
            // listeners are set again on every bind to match this row's item.
            @Override
            public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
                GuildItem guildItem = childGroups.get(groupPosition).get(childPosition);
                ItemViewHolder holder;
                if (view == null) {
                    holder = new ItemViewHolder();
                    view = inflate(getContext(), R.layout.select_guild_from_list_item, null);
                    holder.title = (CustomTextView) view.findViewById(R.id.item_title);
                    holder.checkBox = (CheckBox) view.findViewById(R.id.item_checkBox);
                    view.setTag(holder);
                } else {
                    holder = (ItemViewHolder) view.getTag();
                }
                holder.title.setText(guildItem.title);
                if (getCheckedModelsIds().contains(guildItem.id)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                final ItemViewHolder finalHolder = holder;
                // Toggles the item: checked ids are unchecked; otherwise it is checked while fewer
                // than 3 are selected. With 3 already chosen, a fourth click resets the box and
                // shows limitToast. The selection group is rebuilt only on the next updateList.
                holder.checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getCheckedModelsIds().contains(guildItem.id)) {
                            uncheckItem(guildItem);
                        } else {
                            if (getCheckedItems().size() < 3) {
                                checkItem(guildItem);
                            } else {
                                finalHolder.checkBox.setChecked(false);
                                limitToast.show();
                            }
                        }
                    }
                });

                // Row taps are forwarded to the checkbox so the same limit check runs; items
                // flagged header ignore taps.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!guildItem.header)
                            finalHolder.checkBox.performClick();
                    }
                });
                return view;
            }

            // Group positions past the end of childGroups count as having no children instead of
            // throwing.
            @Override
            public int getChildrenCount(int groupPosition) {
                try {
                    return childGroups.get(groupPosition).size();
                } catch (IndexOutOfBoundsException ignored) {
                    return 0;
                }
            }

            @Override
            public Object getGroup(int groupPosition) {
                return groupItems.get(groupPosition);
            }

            @Override
            public int getGroupCount() {
                return groupItems.size();
            }

            @Override
            public long getGroupId(int groupPosition) {
                return 0;
            }

            // Header rows use their own layout with only a title, so the holder's checkBox stays
            // null here.
            @Override
            public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
                GuildItem guildItem = groupItems.get(groupPosition);
                ItemViewHolder holder;
                if (view == null) {
                    holder = new ItemViewHolder();
                    view = inflate(getContext(), R.layout.select_guild_from_list_parent, null);
                    holder.title = (CustomTextView) view.findViewById(R.id.item_title);
                    view.setTag(holder);
                } else {
                    holder = (ItemViewHolder) view.getTag();
                }
                holder.title.setText(guildItem.title);
                return view;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            // Children are not selectable in the ExpandableListView sense; taps go through the row
            // listener set in getChildView.
            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return false;
            }
        };
        return adapter;
    }

    /**
     * contains compares object references, since GuildItem does not override equals, so two items
     * with the same id both pass.
     */
    private void checkItem(GuildItem item) {
        if (!checkedItems.contains(item)) {
            checkedItems.add(item);
        }
    }

    private void uncheckItem(GuildItem item) {
        checkedItems.remove(item);
    }

    /**
     * Inflates the content, hides the default group arrows, makes the accept button collapse the
     * view, and watches scrolling to show the search hint.
     */
    private void initViews() {
        contentView = inflate(getContext(), R.layout.select_guild_from_list_layout, null);
        listView = (ExpandableListView) contentView.findViewById(R.id.mEList);
        acceptButton = contentView.findViewById(R.id.acceptBtn);
        searchEditText = (IconicCustomEditText) contentView.findViewById(R.id.defaultTextView);
        listView.setGroupIndicator(null);
        hintAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.notice_textview_anim);
        acceptButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setExpanded(false);
            }
        });
        limitToast = MessageDialog.styleToast(getContext(), Toast.makeText(getContext(), R.string.selectGuildLimitExceed, Toast.LENGTH_LONG));
        addView(contentView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public int previousFirstItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            // Compares the first visible position with the previous one, starting from 0: moving
            // from 3 to 5 counts as scrolling down and shows the hint; equal positions do nothing.
            @Override
            public void onScroll(AbsListView absListView, int currentFirstItem, int visibleItemCount, int totalItemCount) {
                if (previousFirstItem < currentFirstItem) {
                    onScrollDown();
                } else if (previousFirstItem > currentFirstItem) {
                    onScrollUp();
                }
                previousFirstItem = currentFirstItem;
            }
        });
    }


    private void onScrollUp() {
    }


    private void onScrollDown() {
        showSearchHint();
    }

    /**
     * Restarts the hint animation only when it has not started or has finished, so repeated scroll
     * events do not cut it short; the hint text and colour stay changed afterwards.
     */
    private void showSearchHint() {
        if (!hintAnimation.hasStarted() || hintAnimation.hasEnded()) {
            searchEditText.startAnimation(hintAnimation);

            searchEditText.setHint(getContext().getString(R.string.career_guild_search_hint_notice));
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.brown_hover));
        }
    }

    /**
     * Shows the loaded lists when a load has already finished, sets this view's height to 0, and
     * attaches a watcher that re-filters on each change. Typing before the lists load does
     * nothing.
     */
    public void bindSearch() {
        activeSearchField = searchEditText;
        if (groupedGuilds != null && allGuilds != null) {
            updateList(allGuilds, groupedGuilds);
        }
        // These are RelativeLayout params inherited through this class, which setExpanded later
        // casts and resizes.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        setLayoutParams(layoutParams);
        activeSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (groupedGuilds == null || allGuilds == null) {
                    return;
                }
                ArrayList<ArrayList<GuildItem>> filteredGroups = filterGroups(charSequence.toString());
                updateExpansion(filteredGroups, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Matches by id, not reference, and breaks right after removing so the for-each loop never
     * continues over the changed list.
     */
    public void removeCheckedItem(GuildItem guildItem) {
        for (GuildItem checkedItem : checkedItems) {
            if (checkedItem.id.equals(guildItem.id)) {
                Logger.debug("SGfromLV", "uncheck: " + guildItem.id);
                checkedItems.remove(checkedItem);
                break;
            }

        }
    }

    /**
     * Animates height over 1000 ms: expanding goes from 0 to the parent's current height, for
     * example 0 to 800 px; shrinking goes from the current height to 0. A request for the current
     * state returns before any change or listener call. The flag flips at once, not when the
     * animation ends. A null Boolean throws on unboxing.
     */
    public void setExpanded(Boolean shouldExpand) {
        View parentView = (View) getParent();
        parentHeight = parentView.getHeight();
        int startHeight = 0;
        int endHeight = 0;
        if (shouldExpand) {
            if (expanded)
                return;
            expanded = true;
            endHeight = parentHeight;
            // Clearing the search field fires the text watcher, which re-filters with an empty
            // word and collapses groups from index 1.
            activeSearchField.setText("");
            if (expandListener != null)
                expandListener.onExpand();
        } else {
            if (!expanded)
                return;
            expanded = false;
            startHeight = getHeight();
            if (shrinkListener != null)
                shrinkListener.onShrink();
        }
        ValueAnimator animation = ValueAnimator.ofInt(startHeight, endHeight);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the height and requests focus.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
                requestLayout();
                requestFocus();
            }
        });
        animation.setDuration(1000L).start();
    }

    /**
     * Builds index-aligned header and child lists, prepending a synthetic header with id "-1" and
     * a copy of the selection when anything is checked; null arguments fall back to the static
     * lists.
     */
    public void updateList(ArrayList<GuildItem> parents, ArrayList<ArrayList<GuildItem>> childs) {
        ArrayList<ArrayList<GuildItem>> guildList = new ArrayList<>();
        ArrayList<GuildItem> parentList = new ArrayList<>();
        if (!checkedItems.isEmpty()) {
            GuildItem checkedGuildItem = new GuildItem();
            checkedGuildItem.title = getContext().getString(R.string.selectedGuildsLabel);
            checkedGuildItem.parentId = "0";
            checkedGuildItem.header = true;
            checkedGuildItem.id = "-1";
            parentList.add(checkedGuildItem);
            ArrayList<GuildItem> checkedItemsList = new ArrayList<>();
            checkedItemsList.addAll(getCheckedItems());
            guildList.add(checkedItemsList);
        }

        if (childs != null) {
            guildList.addAll(childs);
        } else {
            guildList.addAll(groupedGuilds);
        }
        if (parents != null)
            parentList.addAll(parents);
        else
            parentList.addAll(allGuilds);
        // Drops header and child group together wherever the group is empty, stepping i back to
        // test the item that shifted into its place: headers [A, B, C] with groups [[a1], [],
        // [c1]] become [A, C] with [[a1], [c1]].
        for (int i = 0; i < guildList.size(); i++) {
            if (guildList.get(i).isEmpty()) {
                guildList.remove(i);
                parentList.remove(i);
                i--;
            }
        }
        listView.setAdapter(createAdapter(parentList, guildList));
        try {
            // Expands the top group, which is the selection group when anything is checked; an
            // exception here, as with an empty list, is caught and ignored.
            listView.expandGroup(0, true);
        } catch (Exception ignored) {

        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void clearCheckedItems() {
        checkedItems.clear();
    }

    /**
     * Returns the live list, so changes by a caller change this view's selection.
     */
    public ArrayList<GuildItem> getCheckedItems() {
        return checkedItems;
    }

    /**
     * Builds a new list on each call; the adapter calls it once per row bind and per click.
     */
    public ArrayList<String> getCheckedModelsIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (GuildItem guildItem : checkedItems) {
            ids.add(guildItem.id);
        }
        return ids;
    }

    public ArrayList<String> getCheckedModelsNames() {
        ArrayList<String> names = new ArrayList<>();
        for (GuildItem guildItem : checkedItems) {
            names.add(guildItem.title);
        }
        return names;
    }

    public void setOnExpandListener(ExpandListener listener) {
        expandListener = listener;
    }

    public void setOnItemClickedListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnShrinkListener(ShrinkListener listener) {
        shrinkListener = listener;
    }

    public interface SuccessCallback {
        void onSuccess(ArrayList<GuildItem> flatList, ArrayList<GuildItem> allGuilds, ArrayList<ArrayList<GuildItem>> groupedGuilds);
    }

    public interface ErrorCallback {
        void onError(Throwable e);
    }

    public interface ItemClickListener {

    }

    public interface ExpandListener {
        void onExpand();
    }

    public interface ShrinkListener {
        void onShrink();
    }

    /**
     * Entry in the guild hierarchy; header is true for top-level entries from loadGuilds and for
     * the synthetic selection header.
     */
    public static class GuildItem {
        public String id;
        public String title;
        public String parentId;
        public boolean header = false;
    }

    class ItemViewHolder {
        CustomTextView title;
        CheckBox checkBox;
    }

}
