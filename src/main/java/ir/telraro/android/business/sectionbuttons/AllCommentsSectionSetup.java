/*
 * Wires the all-comments button in a business page's button section. On click it records an
 * analytics event and builds an intent for AllCommentsActivity. The intent carries the page as
 * JSON under "pageJson" when a page can be derived from the business. It is started for a result
 * with request code 43 from the hosting BusinessActivity, so the root view's context must be a
 * BusinessActivity or the cast at click time fails.
 */
package ir.telraro.android.business.sectionbuttons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.R;
import ir.telraro.android.business.AllCommentsActivity;
import ir.telraro.android.business.BusinessActivity;
import ir.telraro.android.model.Business;
import ir.telraro.android.user.UserComments;


public class AllCommentsSectionSetup extends ButtonsSectionSetup {

    /**
     * Casts the root view's context to BusinessActivity; any other context type throws
     * ClassCastException.
     */
    private static Activity getPageActivity(View rootView) {
        return ((BusinessActivity) rootView.getContext());
    }

    @Override
    public void ignite(View rootView, Business business) {
        // Captured once here so the click listener can start the activity later from the same
        // context.
        final Context context = rootView.getContext();
        rootView.findViewById(R.id.vAllCommentsBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Analytics.track(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_COMMENTS, "", 0L);

                Intent intent = new Intent(context, AllCommentsActivity.class);

                UserComments.Page page = UserComments.Page.fromPage(business);
                // When no page can be built from the business, the activity still starts, just
                // without the "pageJson" extra.
                if (page != null) {
                    try {
                        intent.putExtra("pageJson", page.toJson().toString());
                    } catch (Exception e) { // toJson (Kotlin) declares no JSONException
                        e.printStackTrace();
                    }
                }

                ((BusinessActivity) context).startActivityForResult(intent, 43);
            }
        });
    }
}
