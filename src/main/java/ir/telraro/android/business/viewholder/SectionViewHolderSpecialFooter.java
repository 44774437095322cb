/*
 * Holds the footer view and keeps the business from the last update. It returns the view only when
 * a business is given.
 */
package ir.telraro.android.business.viewholder;

import android.content.Context;
import android.view.View;

import ir.telraro.android.business.BusinessSection;
import ir.telraro.android.business.BusinessSectionViewable;
import ir.telraro.android.model.Business;

public final class SectionViewHolderSpecialFooter implements BusinessSectionViewable {

    private final View itemView;
    /**
     * Null until a non-null business reaches onUpdateView or setMBusiness.
     */
    public Business mBusiness;

    public SectionViewHolderSpecialFooter(View itemView) {
        super();

        this.itemView = itemView;
    }

    public final View getItemView() {
        return itemView;
    }

    public final void setMBusiness(Business business) {
        mBusiness = business;
    }

    public final Business getMBusiness() {
        return mBusiness;
    }

    @Override
    public View onUpdateView(Context context, BusinessSection businessSection, Object item, Business business) {
        // Only the business parameter matters; item and businessSection are ignored.
        if (business != null) {
            mBusiness = business;
            return itemView;
        }
        return null;
    }
}
