/*
 * Keeps one Business in a static field that any code in the process can read or replace; it is
 * null until the setter is first called.
 */
package ir.telraro.android.business;

import ir.telraro.android.model.Business;

public final class BusinessActivityKt {
  private static Business hotBusiness;

  public static final Business getHotBusiness() {
    return hotBusiness;
  }

  public static final void setHotBusiness(Business hotBusiness) {
    BusinessActivityKt.hotBusiness = hotBusiness;
  }
}
