/*
 * Fills the social-links row of a business page with Telegram and Instagram handles. onUpdateView
 * first colors the four text labels from the business template. Jewel templates get white or a
 * dark resource depending on the text scheme, and white templates get the template's content text
 * color. For each network it then either shows "@username" with a click that logs analytics and
 * opens the network link, or hides that network's block and the vertical divider between the two.
 * With neither network, the row divider is hidden too.
 */
package ir.telraro.android.business.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.R;
import ir.telraro.android.business.BusinessSection;
import ir.telraro.android.business.BusinessSectionViewable;
import ir.telraro.android.model.Business;
import ir.telraro.android.model.SBTemplate;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.view.CustomTextView;

public final class SectionViewHolderSocialNetworks implements BusinessSectionViewable {

    /**
     * The inflated row; every view lookup goes through it.
     */
    private final View itemView;

    private void setupForJewelType(Business business) {

        // The constant is on the left, so a null text scheme falls to the dark branch instead of
        // throwing.
        if (SBTemplate.Scheme.LIGHT.equals(business.getTemplate().getTextScheme())) {
            ((CustomTextView) itemView.findViewById(R.id.tvInstaTitle)).setTextColor(Color.WHITE);
            ((CustomTextView) itemView.findViewById(R.id.tvTelegramTitle)).setTextColor(Color.WHITE);
            ((CustomTextView) itemView.findViewById(R.id.tvInstaUsername)).setTextColor(Color.WHITE);
            ((CustomTextView) itemView.findViewById(R.id.tvTelegramUsername)).setTextColor(Color.WHITE);
        } else {
            ((CustomTextView) itemView.findViewById(R.id.tvInstaTitle)).
                    setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark));
            ((CustomTextView) itemView.findViewById(R.id.tvTelegramTitle)).
                    setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark));
            ((CustomTextView) itemView.findViewById(R.id.tvInstaUsername)).
                    setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark));
            ((CustomTextView) itemView.findViewById(R.id.tvTelegramUsername)).
                    setTextColor(itemView.getContext().getResources().getColor(R.color.text_scheme_dark));
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the template's color string cannot be
     * parsed.
     */
    private void setupForWhiteType(Business business) {
        ((CustomTextView) itemView.findViewById(R.id.tvInstaTitle))
                .setTextColor(Color.parseColor(business.getTemplate().getContentTextColor()));
        ((CustomTextView) itemView.findViewById(R.id.tvTelegramTitle))
                .setTextColor(Color.parseColor(business.getTemplate().getContentTextColor()));
        ((CustomTextView) itemView.findViewById(R.id.tvInstaUsername))
                .setTextColor(Color.parseColor(business.getTemplate().getContentTextColor()));
        ((CustomTextView) itemView.findViewById(R.id.tvTelegramUsername))
                .setTextColor(Color.parseColor(business.getTemplate().getContentTextColor()));
    }

    public SectionViewHolderSocialNetworks(View itemView) {
        super();

        this.itemView = itemView;
    }

    public final View getItemView() {
        return itemView;
    }

    @Override
    public View onUpdateView(Context context, BusinessSection businessSection, Object item, final Business business) {
        // A null business leaves every view untouched.
        if (business != null) {
            switch (business.getTemplate().getType()) {
                case JEWEL:
                    setupForJewelType(business);
                    break;
                case WHITE:
                    setupForWhiteType(business);
                    break;
                // Other template types keep the colors from the layout.
                default:
                    break;
            }
            // This method only hides views; it never sets any back to VISIBLE.
            if (business.getBusinessTelegram().isNotEmpty()) {
                ((CustomTextView) itemView.findViewById(R.id.tvTelegramUsername))
                        .setText('@' + business.getBusinessTelegram().getUsername());
                ((RelativeLayout) itemView.findViewById(R.id.rlTelegram)).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                Analytics.track(AnalyticsCategory.BUSINESS_INFO,
                                        AnalyticsAction.BUSINESS_INFO_TELEGRAM, "", 0L);
                                // The link is read from the captured business at click time, not
                                // when the listener is set.
                                ActivityUtils.openLink(business.getBusinessTelegram().getLink());
                            }
                        });
            } else {
                ((RelativeLayout) itemView.findViewById(R.id.rlTelegram)).setVisibility(View.GONE);
                // The vertical divider separates the two blocks, so it goes as soon as either one
                // is missing.
                itemView.findViewById(R.id.vVerticalDivider).setVisibility(View.GONE);
            }

            if (business.getBusinessInstagram().isNotEmpty()) {
                ((CustomTextView) itemView.findViewById(R.id.tvInstaUsername))
                        .setText('@' + business.getBusinessInstagram().getUsername());
                ((RelativeLayout) itemView.findViewById(R.id.rlInstagram)).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                Analytics.track(AnalyticsCategory.BUSINESS_INFO,
                                        AnalyticsAction.BUSINESS_INFO_INSTAGRAM, "", 0L);
                                ActivityUtils.openLink(business.getBusinessInstagram().getLink());
                            }
                        });
            } else {
                ((RelativeLayout) itemView.findViewById(R.id.rlInstagram)).setVisibility(View.GONE);
                itemView.findViewById(R.id.vVerticalDivider).setVisibility(View.GONE);
            }

            // Neither network present: the whole row's divider goes as well; the vertical divider
            // was already hidden above.
            if (!business.getBusinessInstagram().isNotEmpty() &&
                    !business.getBusinessTelegram().isNotEmpty()) {
                itemView.findViewById(R.id.vSocialLinksDivider).setVisibility(View.GONE);
                itemView.findViewById(R.id.vVerticalDivider).setVisibility(View.GONE);
            }
        }

        // Always returns null, even after updating the views.
        return null;
    }
}
