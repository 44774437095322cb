/*
 * Contract for producing the view of one business section from a Business, given the section's
 * earlier view object as oldView.
 */
package ir.telraro.android.business;

import android.content.Context;
import android.view.View;

import ir.telraro.android.model.Business;

public interface BusinessSectionViewable {
  public View onUpdateView(Context context, BusinessSection businessSection, Object oldView, Business object);
}
