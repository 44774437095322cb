/*
 * Shows one of four button sub-views in a shared buttons row, chosen by business section, and
 * hands the row to that section's setup. The SectionSetupManager enum maps each section to a setup
 * object and a four-entry visibility pattern. onUpdateView looks up the entry and applies its
 * visibility. If an item is given, it then casts the item to Business and calls the setup's
 * ignite. Setup instances live in enum constants, so one is shared by every holder.
 */
package ir.telraro.android.business.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import ir.telraro.android.R;
import ir.telraro.android.business.BusinessSection;
import ir.telraro.android.business.BusinessSectionViewable;
import ir.telraro.android.business.sectionbuttons.AddressSectionSetup;
import ir.telraro.android.business.sectionbuttons.AllCommentsSectionSetup;
import ir.telraro.android.business.sectionbuttons.ButtonsSectionSetup;
import ir.telraro.android.business.sectionbuttons.RateSectionSetup;
import ir.telraro.android.business.sectionbuttons.ReportClaimSectionSetup;
import ir.telraro.android.model.Business;

public final class SectionViewHolderButtons extends RecyclerView.ViewHolder implements BusinessSectionViewable {
    /**
     * Each visibility array is ordered address, all comments, rates, report claim, matching the
     * indices manageVisibility reads; exactly one entry per constant is VISIBLE.
     */
    private enum SectionSetupManager {

        ADDRESS(BusinessSection.ADDRESS, new AddressSectionSetup(),
                new int[]{View.VISIBLE, View.GONE, View.GONE, View.GONE}),
        ALL_COMMENTS(BusinessSection.ALL_COMMENTS, new AllCommentsSectionSetup(),
                new int[]{View.GONE, View.VISIBLE, View.GONE, View.GONE}),
        RATE(BusinessSection.RATE, new RateSectionSetup(),
                new int[]{View.GONE, View.GONE, View.VISIBLE, View.GONE}),
        REPORT_CLAIM(BusinessSection.REPORT_CLAIM, new ReportClaimSectionSetup(),
                new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE});

        public static final Companion Companion = new Companion();

        private final BusinessSection businessSection;
        private final ButtonsSectionSetup sectionSetup;
        private final int[] visibilityList;

        SectionSetupManager(BusinessSection businessSection, ButtonsSectionSetup sectionSetup, int[] visibilityList) {
            this.businessSection = businessSection;
            this.sectionSetup = sectionSetup;
            this.visibilityList = visibilityList;
        }

        public final ButtonsSectionSetup getSectionSetup() {
            return sectionSetup;
        }

        public final int[] getVisibilityList() {
            return visibilityList;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Linear scan over the constants; any section without a button entry yields null.
             */
            public final SectionSetupManager getManager(BusinessSection businessSection) {
                for (SectionSetupManager manager : values()) {
                    if (businessSection == manager.businessSection) {
                        return manager;
                    }
                }

                return null;
            }
        }
    }

    /**
     * The last item passed to onUpdateView, cast to Business.
     */
    private Business mBusiness;

    public SectionViewHolderButtons(View itemView) {
        super(itemView);
    }

    /**
     * Relies on the array having at least four entries, one per sub-view id.
     */
    private void manageVisibility(SectionSetupManager manager) {
        int[] visibilityList = manager.getVisibilityList();

        itemView.findViewById(R.id.iAddress).setVisibility(
                visibilityList[0]
        );

        itemView.findViewById(R.id.iAllComments).setVisibility(
                visibilityList[1]
        );

        itemView.findViewById(R.id.iRates).setVisibility(
                visibilityList[2]
        );
        itemView.findViewById(R.id.iReportClaim).setVisibility(
                visibilityList[3]
        );
    }

    @Override
    public View onUpdateView(Context context, BusinessSection businessSection, Object item, Business business) {
        SectionSetupManager manager = SectionSetupManager.Companion.getManager(businessSection);

        // Visibility is applied even when item is null, but then no setup runs and null is
        // returned.
        if (manager != null) {
            manageVisibility(manager);
        }

        if (item != null && manager != null) {
            // item must be a Business or this cast throws ClassCastException; the business
            // parameter is not used.
            mBusiness = (Business) item;
            manager.getSectionSetup().ignite(itemView, mBusiness);
            return itemView;
        }
        return null;
    }
}
