/*
 * Maps each business page section to the view holder type used to show it. The mapping is
 * many-to-one: ADDRESS, RATE, ALL_COMMENTS and REPORT_CLAIM share BUTTONS, and INFO, PRODUCTS,
 * COMMENT and SIMILAR share MAIN. A view holder type therefore cannot be turned back into a single
 * section.
 */
package ir.telraro.android.business;

import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.business.viewholder.SectionViewHolderType;

public enum BusinessSection {
  TOP(SectionViewHolderType.TOP),
  TITLE(SectionViewHolderType.TITLE),
  SOCIAL(SectionViewHolderType.SOCIAL),
  ADDRESS(SectionViewHolderType.BUTTONS),
  INTEGRATION(SectionViewHolderType.INTEGRATION),
  CONTACTS(SectionViewHolderType.CONTACTS),
  DESCRIPTION(SectionViewHolderType.DESCRIPTION),
  HOURS(SectionViewHolderType.HOURS),
  INFO(SectionViewHolderType.MAIN),
  PRODUCTS(SectionViewHolderType.MAIN),
  EVENTS(SectionViewHolderType.EVENTS),
  GALLERY(SectionViewHolderType.GALLERY),
  RATE(SectionViewHolderType.BUTTONS),
  COMMENT(SectionViewHolderType.MAIN),
  ALL_COMMENTS(SectionViewHolderType.BUTTONS),
  SIMILAR(SectionViewHolderType.MAIN),
  REPORT_CLAIM(SectionViewHolderType.BUTTONS),
  COMMENT_PAGER(SectionViewHolderType.COMMENT_PAGER),
  TOP_SPECIAL_DOCTOR(SectionViewHolderType.TOP_SPECIAL_DOCTOR),
  MAP(SectionViewHolderType.MAP),
  TOP_SPECIAL_WHITE(SectionViewHolderType.TOP_SPECIAL_WHITE),
  PHONE_DIRECTION_ADDRESS(SectionViewHolderType.PHONE_DIRECTION_ADDRESS),
  TOP_SPECIAL_JWERLY(SectionViewHolderType.TOP_SPECIAL_JWERLY),
  FEATURED_VIDEO(SectionViewHolderType.FEATURED_VIDEO),
  FOUR_MEDIA(SectionViewHolderType.FOUR_MEDIA),
  SPECIAL_FOOTER(SectionViewHolderType.SPECIAL_FOOTER),
  SOCIAL_NETWORKS(SectionViewHolderType.SOCIAL_NETWORKS),
  BUSINESS_360(SectionViewHolderType.BUSINESS_360);

  /**
   * Set once by the constructor and read through getViewHolderType.
   */
  private final SectionViewHolderType viewHolderType;

  /**
   * Fails with an exception during enum initialization if any constant passes a null type, so
   * getViewHolderType never returns null.
   */
  BusinessSection(SectionViewHolderType viewHolderType) {
    Intrinsics.checkParameterIsNotNull(viewHolderType, "viewHolderType");
    this.viewHolderType = viewHolderType;
  }

  public final SectionViewHolderType getViewHolderType() {
    return viewHolderType;
  }
}
